/*
 * Verifies an SMS code sent to the number passed in the "phone" intent extra, then updates the
 * account to that number using the "password" extra. A code is requested as soon as the screen is
 * created, which disables the resend view and starts a countdown that ticks once a second, kept in
 * AppApplication's validate-code time. On submit the entered code goes to verifySmsCode2.
 * onVerifySmsCode either toasts the error or calls updatePhone, and the presenter's result then
 * arrives through alterSuccess or alterFail. onDestroy cancels the countdown.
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

import app.databinding.AlterPhoneThreeBinding;
import app.presenter.UserInfoPresenter;
import app.view.AlterDialogView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号之验证短信验证码
 */
public class AlterPhone3Activity extends BaseActivity implements AlterDialogView,BaseActivity.SmsCallback{

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_re_send)
    TextView tv_re_send;

    @BindView(R.id.et_psw_old)
    EditText et_psw_old;

    @BindView(R.id.title_layout)
    View title_layout;


    UserInfoPresenter presenter;

    /**
     * tv_re_send requests a new code once the countdown started in onCreate has finished.
     */
    @OnClick({R.id.rl_back, R.id.btn_complete, R.id.tv_re_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_re_send:
                requestSmsCode();
                break;
            case R.id.btn_complete:
                // An empty code is rejected here, without contacting the verifier.
                if(TextUtils.isEmpty(et_psw_old.getText().toString())){
                    showErrorImageToast("请输入验证码");
                }else{
                    showLoadingDialog("验证中...");
                    //验证验证码
                    verifySmsCode2(getIntent().getStringExtra("phone"), et_psw_old.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlterPhoneThreeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_phone3);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        presenter = new UserInfoPresenter(this);
        initTitle();
        // Requesting here means the first code is sent on entry and the resend view starts
        // disabled. It must come after bind, because setResendEnabled uses tv_re_send.
        requestSmsCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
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

    private void initTitle() {
        mTitle.setText("手机号码修改");
    }

    private void setResendEnabled(boolean enabled) {
        tv_re_send.setClickable(enabled);
        tv_re_send.setEnabled(enabled);
    }

    private void requestSmsCode() {
        // Storing 60 gives labels 59s down to 0s. The tick that reaches -1 then resets the label
        // and re-enables resend.
        AppApplication.getInstance().setValidateCodeTime(60);
        setResendEnabled(false);
        startCountdown();
        sendSmsCode(getIntent().getStringExtra("phone"), this);
    }

    private void startCountdown() {
        // Stopping first means a repeat request replaces the running countdown rather than adding
        // a second task that would decrement the counter twice per second.
        stopCountdown();
        timer = new Timer();
        countdownTask = new ResendCountdownTask();
        timer.schedule(countdownTask, 0, 1000);
    }

    private void stopCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onGetSms(String status, String message) {
        if ("".equals(status)) {
            showToast(message);
        }
    }

    class ResendCountdownTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs off the main thread, so changes to tv_re_send must be posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int time = (AppApplication.getInstance().getValidateCodeTime() - 1);
                    if (time >= 0) {
                        tv_re_send.setText(time + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(time);
                    } else {
                        tv_re_send.setText("获取验证码(60)");
                        setResendEnabled(true);
                        // Stopping from inside a tick is allowed, because cancel only prevents
                        // later runs. Nulling the fields makes the next request build a fresh
                        // Timer.
                        stopCountdown();
                    }
                }
            });
        }
    }

    private Timer timer = null;
    private ResendCountdownTask countdownTask = null;

    /**
     * 验证验证码返回结果
     */
    @Override
    public void onVerifySmsCode(Boolean flag, String message) {
        // The dialog shown on submit is dismissed before branching, and updatePhone opens a new
        // one for the update request.
        dismissLoadingDialog();
        if(!flag){
            showToast(message);
        }else{
            //当验证成功之后，进行修改手机号码操作
            updatePhone();
        }
    }

    private void updatePhone() {
        showLoadingDialog("修改中...");
        //更新手机号操作
        presenter.updateUserPhone(getIntent().getStringExtra("phone"),getIntent().getStringExtra("password"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks from touching tv_re_send after the activity is destroyed.
        stopCountdown();
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }
}
