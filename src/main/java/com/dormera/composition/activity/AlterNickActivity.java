/*
 * Lets the user edit a nickname and returns the edited value to the calling screen as an activity
 * result. onCreate sets the content through data binding and binds the title-bar views with
 * ButterKnife. initView then prefills the field from the saved PingDianUser and adds a watcher
 * that shows or hides the clear button and strips disallowed characters while typing. Submitting
 * checks only that the field is non-empty, then finishes with the extras key "nickname" and value
 * set to the text. alterSuccess and alterFail are the AlterStatusView callbacks: one closes with
 * RESULT_OK, the other toasts a retry message.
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

import app.databinding.AlterNickNameBinding;
import app.presenter.UserNamePresenter;
import app.support.PrefsHelper;
import app.view.AlterStatusView;

/**
 * 修改昵称
 */
public class AlterNickActivity extends BaseActivity implements AlterStatusView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.title_layout)
    View title_layout;

    AlterNickNameBinding binding;

    @OnClick({R.id.rl_back, R.id.rl_right_text, R.id.rl_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_delete:
                binding.nickNameEdit.setText("");
                break;
            case R.id.rl_right_text:
                if(validateName()){
                    Intent intent = new Intent();
                    intent.putExtra("key", "nickname");
                    intent.putExtra("value", binding.nickNameEdit.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding has to set the content view before ButterKnife.bind, because bind looks
        // views up in the layout already attached to the activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_nick_name);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        // The presenter receives this activity as its AlterStatusView, and no reference to the
        // presenter is kept here.
        new UserNamePresenter(this);
        initView();
    }

    private void initView() {
        mTitle.setText("修改昵称");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText(R.string.dataSubmit);

        PingDianUser info = PrefsHelper.getUserInfo(AppApplication.getInstance());
        if(info != null){
            // A null or empty saved nickname leaves the field empty. The cursor is moved to the
            // end only when there is text to place it after.
            binding.nickNameEdit.setText(TextUtils.isEmpty(info.nickname)?"":info.nickname);
            if(!TextUtils.isEmpty(info.nickname)){
                binding.nickNameEdit.setSelection(info.nickname.length());
            }
        }
        binding.nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    binding.clearLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.clearLayout.setVisibility(View.GONE);
                }
                // 过滤掉不允许的字符
                String newNickName = ApkFileUtils.formCharOnly(binding.nickNameEdit.getText().toString());
                // Calling setText inside onTextChanged fires this watcher again. The equality
                // check ends that recursion, because the second pass sees text that is already
                // filtered. Moving the selection keeps the cursor at the end of the shortened
                // text.
                if(!binding.nickNameEdit.getText().toString().equals(newNickName)){
                    binding.nickNameEdit.setText(newNickName);
                    binding.nickNameEdit.setSelection(newNickName.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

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

    /**
     * Only emptiness is checked here, since unwanted characters were already removed as the user
     * typed.
     */
    private boolean validateName(){
        if(TextUtils.isEmpty(binding.nickNameEdit.getText().toString())){
            showToast("请输入昵称");
            return false;
        }
        return true;
    }
}
