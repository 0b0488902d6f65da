/*
 * Second step of password recovery. On creation it shows the phone from extra "phone", requests an
 * SMS code for it and starts a resend countdown. The entered code goes to verifySmsCode2 with this
 * activity as the SmsCallback, and onVerifySmsCode opens the new-password step with the phone and
 * the code. The countdown is a java.util.Timer that posts each tick to the UI thread and reads and
 * writes a count shared through AppApplication, so cancelTimer must run before each new timer and
 * on destroy. A RESULT_OK from the next step is passed back and closes this screen.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;

import app.databinding.ActivityFindPsw02Binding;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码第二步：进入即向 "phone" 发短信验证码，60 秒后可重发；验证通过后设新密码。
 */
public class FindPsw2Activity extends BaseActivity implements BaseActivity.SmsCallback {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_validate_time)
    TextView tv_validate_time;

    /**
     * Both are null while no countdown runs; cancelTimer resets them so that a new countdown can
     * be scheduled.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFindPsw02Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_find_psw_02);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.titleLayout);
        tv_phone.setText("验证码已发送至 " + getIntent().getStringExtra("phone"));
        sendCode();
    }

    @OnClick({R.id.rl_back, R.id.tv_validate_time, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_validate_time:
                sendCode();
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; whether the code is right is decided by the
                // verify request.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showErrorImageToast("请输入验证码");
                    return;
                }
                // This dialog is dismissed at the start of onVerifySmsCode, whichever way the
                // check goes.
                showLoadingDialog("验证中...");
                verifySmsCode2(getIntent().getStringExtra("phone"), et_code.getText().toString(), this);
                break;
        }
    }

    /**
     * Sends the code and counts 60 s down on the resend label, with the count kept in
     * AppApplication as on the other SMS screens.
     */
    private void sendCode() {
        // The label is disabled first, so taps during the countdown cannot start a second send.
        setValidateEnabled(false);
        AppApplication.getInstance().setValidateCodeTime(60);
        // Stops any countdown that is still running, so a resend never leaves two timers
        // decrementing the same shared count.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's own thread, and the label may be changed only on
                // the UI thread, so each tick is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Worked trace: starting from 60 with the first tick at delay 0, the label
                        // reads 59s, then 58s, down to 0s on the sixtieth tick. The next tick
                        // yields -1, which restores the resend label, enables it and stops the
                        // timer, about 60 s after sending.
                        int time = AppApplication.getInstance().getValidateCodeTime() - 1;
                        if (time >= 0) {
                            tv_validate_time.setText(time + "s后可重发");
                            AppApplication.getInstance().setValidateCodeTime(time);
                        } else {
                            tv_validate_time.setText("重新发送");
                            setValidateEnabled(true);
                            cancelTimer();
                        }
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs at once, then one runs every second.
        timer.schedule(timerTask, 0, 1000);
        // The SMS request goes out after the countdown has started; its reply arrives in onGetSms.
        sendSmsCode(getIntent().getStringExtra("phone"), this);
    }

    private void setValidateEnabled(boolean b) {
        tv_validate_time.setClickable(b);
        tv_validate_time.setEnabled(b);
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread from posting further ticks once the screen is gone.
        cancelTimer();
    }

    @Override
    public void onGetSms(String code, String msg) {
        if ("".equals(code)) {
            showToast(msg);
        }
    }

    @Override
    public void onVerifySmsCode(Boolean right, String msg) {
        dismissLoadingDialog();
        if (!right) {
            showToast(msg);
            return;
        }
        Intent intent = new Intent(this, FindPsw3Activity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        // The code as typed is passed on, so the final step can send it together with the new
        // password.
        intent.putExtra("code", et_code.getText().toString());
        // Any RESULT_OK that comes back, whatever the request code, makes onActivityResult return
        // RESULT_OK as well, so the first step closes too.
        startActivityForResult(intent, 14);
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
