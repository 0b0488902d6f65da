/*
 * First step of password recovery. It reads a phone number, checks it with ApkFileUtils.isMobile,
 * and opens FindPsw2Activity with the number in extra "phone". Each later step finishes with
 * RESULT_OK once the new password is saved, and that result closes this screen too.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.util.ApkFileUtils;

import app.databinding.FindPsw01Binding;

/**
 * 找回密码第一步：输入手机号；FindPsw2Activity 收短信验证码，FindPsw3Activity 设新密码。
 */
public class FindPswActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FindPsw01Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_find_psw_01);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
    }

    @OnClick({R.id.rl_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next:
                // Trimmed before the check, so surrounding spaces neither fail it nor travel on to
                // the later steps.
                String phone = et_phone.getText().toString().trim();
                // An invalid number stops here with a toast, and no request is made.
                if (!ApkFileUtils.isMobile(phone)) {
                    showErrorImageToast(R.string.startInputPhoneError);
                    return;
                }
                Intent intent = new Intent(this, FindPsw2Activity.class);
                intent.putExtra("phone", phone);
                // Started for a result so that the later steps can close this screen on success.
                startActivityForResult(intent, 14);
                break;
        }
    }

    /**
     * A password set in the last step closes every step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any other result, such as backing out of step two, leaves this screen open for
            // another number.
            finish();
        }
    }
}
