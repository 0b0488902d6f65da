/*
 * Edits the school name. The field is filled from the user saved in PrefsHelper. The delete button
 * clears it. The right-hand button returns the text as a key/value result; this screen does not
 * save anything itself.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;

import app.databinding.AlterSchoolBinding;
import app.support.PrefsHelper;

/**
 * 修改学校：把输入的学校以 "key" = "school"、"value" 交回 UserBaseInfoActivity 保存。
 */
public class AlterSchoolActivity extends BaseActivity {

    AlterSchoolBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_school);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
        // The school shown comes from the locally stored user, not from a fresh request.
        PingDianUser user = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // A null or empty school shows as an empty field.
        binding.etName.setText(TextUtils.isEmpty(user.school) ? "" : user.school);
        // Puts the cursor after the filled-in text.
        binding.etName.setSelection(binding.etName.length());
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
                // TextUtils.isEmpty does not trim, so a name of only spaces passes this check.
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    showToast("请输入学校名称");
                    return;
                }
                Intent intent = new Intent();
                // The caller tells which field changed from "key", which lets one result handler
                // serve several edit screens.
                intent.putExtra("key", "school");
                intent.putExtra("value", binding.etName.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
