/*
 * Sets a first password. The entry goes to UserInfoPresenter.updateUserPsw, which replies through
 * the AlterDialogView callbacks; success returns RESULT_OK and closes the screen.
 */
package com.dormera.composition.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.databinding.AlterPsw1Binding;
import app.presenter.UserInfoPresenter;
import app.view.AlterDialogView;

/**
 * 设置密码：帐号还没有密码时（如第三方登录注册的帐号）设一个。
 */
public class AlterPsw1Activity extends BaseActivity implements AlterDialogView {

    AlterPsw1Binding binding;
    UserInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_psw1);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
        presenter = new UserInfoPresenter(this);
        // Links cbPassword to the password field with the registration screen's helper.
        Register3Activity.showPassword(binding.etPasswordOld, binding.cbPassword);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        String psw = binding.etPasswordOld.getText().toString();
        // Empty input is caught here before any request or loading dialog.
        if (TextUtils.isEmpty(psw)) {
            showErrorImageToast("请输入密码");
            return;
        }
        showLoadingDialog("提交中...");
        // There is no old password to send.
        presenter.updateUserPsw("", psw);
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }

    /**
     * RESULT_OK lets the caller know the password now exists.
     */
    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure the screen stays open with the input kept, so the user can retry.
     */
    @Override
    public void alterFail() {
        dismissLoadingDialog();
    }
}
