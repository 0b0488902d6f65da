/*
 * Edits the user's name and hands the new value back to the caller. onCreate sets the layout with
 * data binding, binds the title-bar views, adapts the title bar for a translucent status bar, and
 * creates a UserNamePresenter. initView then prefills the field from the stored user and attaches
 * a watcher that filters the text as it is typed. Submit checks that the field is not empty and
 * finishes with RESULT_OK and an intent holding "key" = "name" and the typed "value". Back closes
 * without a result, and delete empties the field.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.util.ApkFileUtils;

import app.databinding.AlterUserNameBinding;
import app.presenter.UserNamePresenter;
import app.support.PrefsHelper;
import app.view.AlterStatusView;

public class AlterNameActivity extends BaseActivity implements AlterStatusView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_layout)
    View title_layout;
    /**
     * Kept as a field because the text watcher and the click handler both read etName and rlDelete
     * through it.
     */
    AlterUserNameBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_user_name);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        new UserNamePresenter(this);
        initView();
    }

    private void initView() {
        mTitle.setText("修改姓名");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText(R.string.dataSubmit);
        PingDianUser pingDianUser = PrefsHelper.getUserInfo(AppApplication.getInstance());
        if (pingDianUser != null) {
            // A null name becomes an empty field, and the cursor moves to the end of any prefilled
            // name.
            binding.etName.setText(TextUtils.isEmpty(pingDianUser.name) ? "" : pingDianUser.name);
            if (!TextUtils.isEmpty(pingDianUser.name)) {
                binding.etName.setSelection(pingDianUser.name.length());
            }
        }
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete control is visible only while the field holds text.
                if (s.length() > 0) {
                    binding.rlDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.rlDelete.setVisibility(View.GONE);
                }
                String str = binding.etName.getText().toString();
                // The text is filtered through ApkFileUtils.formCharOnly and written back only
                // when it changed. setText fires onTextChanged again, and this equality check ends
                // that loop once the filtered text is stable.
                String newStr = ApkFileUtils.formCharOnly(str.toString());
                if (!str.equals(newStr)) {
                    binding.etName.setText(newStr);
                    // Places the cursor at the end of the replaced text.
                    binding.etName.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean isNameValid() {
        // Only an empty field is rejected, and a toast tells the user to enter a name.
        boolean isValid = !TextUtils.isEmpty(binding.etName.getText().toString());
        if (!isValid) {
            showToast("请输入姓名");
        }
        return isValid;
    }

    /**
     * Finishes with RESULT_OK but no data intent, unlike the submit path in onClick.
     */
    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }

    @OnClick({R.id.rl_back, R.id.rl_delete, R.id.rl_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_delete:
                binding.etName.setText("");
                break;
            case R.id.rl_right_text:
                // An empty name shows the toast and keeps the screen open.
                if (!isNameValid()) return;
                Intent intent = new Intent();
                intent.putExtra("key", "name");
                intent.putExtra("value", binding.etName.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
