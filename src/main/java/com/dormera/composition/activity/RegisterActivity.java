/*
 * First registration screen: it collects a nickname and phone number, checks them and the
 * agreement box, then starts Register2Activity for a result. It closes itself with RESULT_OK once
 * a later step reports success. The back row and the tv_login_straight link both just finish, and
 * the agreement link opens a web page.
 */
package com.dormera.composition.activity;

import android.content.Intent;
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
import com.dormera.composition.util.ApkFileUtils;

import app.config.AppConstants;

/**
 * 注册第一步：昵称、手机号和用户协议，之后到 Register2Activity 收短信验证码。
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_yong_hu_xie_yi)
    TextView tv_yong_hu_xie_yi;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.cb_has_read)
    CheckBox cbHasRead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView and before setUpTranslucentStatus, which needs
        // title_layout filled in.
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        mTitle.setText("注册");
    }

    @OnClick({R.id.rl_back, R.id.btn_next, R.id.tv_login_straight, R.id.tv_yong_hu_xie_yi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_login_straight:
                finish();
                break;
            case R.id.tv_yong_hu_xie_yi:
                openH5Page("用户协议", AppConstants.AGREEMENT_URL, false);
                break;
            case R.id.btn_next:
                String nick = et_nick.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                // Checks run in this order and stop at the first failure, so only one toast shows;
                // an empty nickname is reported even when the phone is also wrong.
                if (TextUtils.isEmpty(nick)) {
                    showErrorImageToast("请输入昵称");
                } else if (!ApkFileUtils.isMobile(phone)) {
                    showErrorImageToast(R.string.startInputPhoneError);
                } else if (!cbHasRead.isChecked()) {
                    showErrorImageToast("请先阅读并同意用户协议");
                } else {
                    Intent intent = new Intent(this, Register2Activity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("nick", nick);
                    startActivityForResult(intent, 11);
                }
                break;
        }
    }

    /**
     * A finished registration comes back as RESULT_OK and is passed on to the login screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested here, not request code 11.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
