/*
 * Changes the password. Both new-password fields must match before UserInfoPresenter.updateUserPsw
 * is called with the old password from the intent. Replies come through the AlterDialogView
 * callbacks, and success closes the screen with RESULT_OK.
 */
package com.dormera.composition.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.databinding.AlterPsw2Binding;
import app.presenter.UserInfoPresenter;
import app.view.AlterDialogView;

/**
 * 修改密码：新密码输两次，与 "oldpsw" 一起提交。
 */
public class AlterPsw2Activity extends BaseActivity implements AlterDialogView {

    AlterPsw2Binding binding;
    UserInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_psw2);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
        presenter = new UserInfoPresenter(this);
        // Each new-password field gets its own check box through the registration screen's helper.
        Register3Activity.showPassword(binding.etPswNew01, binding.cbPassword2);
        Register3Activity.showPassword(binding.etPswNew02, binding.cbPassword3);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        String psw = binding.etPswNew01.getText().toString();
        // Only the first field is checked for emptiness. An empty second field then fails the
        // equality test and gets the mismatch toast.
        if (TextUtils.isEmpty(psw)) {
            showErrorImageToast("请输入新密码");
            return;
        }
        // The presenter sends the new password as its own confirmation, so both entries are
        // compared here.
        if (!psw.equals(binding.etPswNew02.getText().toString())) {
            showErrorImageToast("两次输入的密码不一致");
            return;
        }
        showLoadingDialog("提交中...");
        // getStringExtra returns null if the caller did not put "oldpsw", and that null goes to
        // the presenter as it is.
        presenter.updateUserPsw(getIntent().getStringExtra("oldpsw"), psw);
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }

    /**
     * RESULT_OK tells the calling screen the change went through.
     */
    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Failure only dismisses the dialog, and both entries stay for another try.
     */
    @Override
    public void alterFail() {
        dismissLoadingDialog();
    }
}
