/*
 * Password step of registration. It shows the phone from the intent, masks the password field
 * behind a show/hide check box, and on btn_next forwards phone, nick and the password to
 * Register4Activity. A RESULT_OK from that step is passed back and closes this screen, so the
 * earlier steps can close in turn.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.databinding.RegisterThreeBinding;

/**
 * 注册第三步：设置密码，再到 Register4Activity 选年级并提交注册。
 */
public class Register3Activity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.cb_psw)
    CheckBox cb_psw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterThreeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_register3);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.rootView);
        tv_phone.setText("手机号：" + getIntent().getStringExtra("phone"));
        showPassword(et_psw, cb_psw);
    }

    /**
     * The check box switches the field between masked and plain text; the other password screens
     * use it too.
     */
    static void showPassword(final EditText edit, CheckBox check) {
        // The field starts masked whatever the check box's initial state is; only a later change
        // of the box shows the text.
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them.
                edit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        String psw = et_psw.getText().toString();
        // Only emptiness is checked here.
        if (TextUtils.isEmpty(psw)) {
            showErrorImageToast("请输入密码");
            return;
        }
        Intent intent = new Intent(this, Register4Activity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        // phone and nick are copied on from this screen's intent, so the last step receives every
        // field.
        intent.putExtra("nick", getIntent().getStringExtra("nick"));
        intent.putExtra("password", psw);
        // confirmpw repeats the password because there is no second entry field.
        intent.putExtra("confirmpw", psw);
        // onActivityResult does not look at request code 13; any RESULT_OK closes this step.
        startActivityForResult(intent, 13);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
