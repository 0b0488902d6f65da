/*
 * Last step of password recovery. It shows the phone from the intent, takes a new password, and
 * hands the whole intent, with the password added, to a PasswordPresenter. The presenter reports
 * back through alterSuccess or alterFail. On success the screen returns RESULT_OK, so the earlier
 * steps close as well.
 */
package com.dormera.composition.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.databinding.FindPswBinding;
import app.presenter.PasswordPresenter;
import app.view.AlterMessageView;

/**
 * 找回密码第三步：设新密码，连同手机号和验证码提交。
 */
public class FindPsw3Activity extends BaseActivity implements AlterMessageView {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.cb_psw)
    CheckBox cb_psw;

    /**
     * Built in onCreate with this activity as its AlterMessageView.
     */
    PasswordPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FindPswBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_find_psw_03);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
        presenter = new PasswordPresenter(this);
        tv_phone.setText("手机号：" + getIntent().getStringExtra("phone"));
        // Starts the field masked and lets cb_psw switch it between masked and plain text.
        Register3Activity.showPassword(et_psw, cb_psw);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        String psw = et_psw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            showErrorImageToast("请输入新密码");
            return;
        }
        // The presenter sends every extra: phone, code, password and confirmpw.
        getIntent().putExtra("password", psw);
        // The same text fills both keys, because this screen asks for the password only once.
        getIntent().putExtra("confirmpw", psw);
        presenter.alterPsw(getIntent());
    }

    @Override
    public void alterSuccess() {
        // FindPsw2Activity finishes on this result and passes RESULT_OK back to the first step.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        // The screen stays open and keeps the typed password, so the user can tap again.
        showToast("修改失败，请重试");
    }
}
