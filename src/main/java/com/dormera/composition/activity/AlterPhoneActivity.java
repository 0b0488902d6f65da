/*
 * Step one of changing the phone number. The typed password goes to CheckPasswordPresenter, which
 * answers through the SecurityVerifyView callbacks. On success it opens AlterPhone2Activity for a
 * result, and a RESULT_OK back from that screen closes this one with RESULT_OK too.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.databinding.AlterPhoneOneBinding;
import app.presenter.CheckPasswordPresenter;
import app.view.SecurityVerifyView;

/**
 * 修改手机号第一步：验证登录密码，通过后到 AlterPhone2Activity 输入新手机号和验证码。
 */
public class AlterPhoneActivity extends BaseActivity implements SecurityVerifyView {

    AlterPhoneOneBinding binding;
    CheckPasswordPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and supplies the views. ButterKnife below wires only
        // the click.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_phone1);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.view);
        presenter = new CheckPasswordPresenter(this);
        // Uses the same helper as the registration screen to link checkBox with the password
        // field.
        Register3Activity.showPassword(binding.editText, binding.checkBox);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        String psw = binding.editText.getText().toString();
        // An empty password is rejected locally, with no loading dialog and no request.
        if (TextUtils.isEmpty(psw)) {
            showErrorImageToast("请输入密码");
            return;
        }
        // Each of the presenter's callbacks dismisses this dialog.
        showLoadingDialog("验证中...");
        presenter.checkPsw(psw);
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }

    /**
     * AlterPhone2Activity sends the new number with this password.
     */
    @Override
    public void checkPswSuccess(String password) {
        dismissLoadingDialog();
        Intent intent = new Intent(this, AlterPhone2Activity.class);
        intent.putExtra("password", password);
        // The request code is not checked in onActivityResult, so only the result code matters
        // there.
        startActivityForResult(intent, 21);
    }

    @Override
    public void checkPswFail(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * Neither update callback does anything, because this screen only calls checkPsw.
     */
    @Override
    public void updatePhoneSuccess() {
    }

    @Override
    public void updatePhoneFail(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK upward and finishing makes both steps close together. Any other result
        // leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
