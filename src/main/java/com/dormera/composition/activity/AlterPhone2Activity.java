/*
 * Second step of changing the phone number: the user types a new number, requests an SMS code for
 * it and enters the code. When verification succeeds, the account number is updated. Sending a
 * code starts a countdown that ticks once a second and disables the resend view. The remaining
 * seconds are stored on AppApplication, and each tick reads and writes that value. Control runs
 * onClick → verifySmsCode2 → onVerifySmsCode → updatePhone → presenter.updateUserPhone, which ends
 * in alterSuccess or alterFail. An OK result from a started activity also finishes with RESULT_OK.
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
import com.dormera.composition.util.ApkFileUtils;

import app.databinding.AlterPhoneTwoBinding;
import app.presenter.UserInfoPresenter;
import app.view.AlterDialogView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号第二步
 */
public class AlterPhone2Activity extends BaseActivity implements AlterDialogView, BaseActivity.SmsCallback {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_re_send)
    TextView tv_re_send;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.title_layout)
    View title_layout;

    AlterPhoneTwoBinding binding;
    UserInfoPresenter presenter;

    @OnClick({R.id.rl_back, R.id.tv_re_send, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_re_send:
                String phone = binding.editText.getText().toString();
                // The number is checked first, so an invalid entry neither sends a code nor starts
                // the countdown.
                if (ApkFileUtils.isMobile(phone)) {
                    requestSmsCode(phone);
                } else {
                    showErrorImageToast(R.string.startInputPhoneError);
                }
                break;
            case R.id.btn_next:
                if(TextUtils.isEmpty(et_code.getText().toString())){
                    showErrorImageToast("请输入验证码");
                }else{
                    // The dialog stays up until onVerifySmsCode, which receives this activity as
                    // the callback, dismisses it.
                    showLoadingDialog("验证中...");
                    //验证验证码
                    verifySmsCode2(binding.editText.getText().toString(),et_code.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_phone2);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        presenter = new UserInfoPresenter(this);
        initTitle();
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from an activity started here is passed on to this activity's caller and
        // closes this step as well.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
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

    private void requestSmsCode(String phone) {
        AppApplication.getInstance().setValidateCodeTime(60);
        setResendEnabled(false);
        startCountdown();
        sendSmsCode(phone, this);
    }

    private void startCountdown() {
        // Cancelling any running timer first stops two tasks from decrementing the same counter,
        // which would count the label down twice per second.
        stopCountdown();
        timer = new Timer();
        countdownTask = new ResendCountdownTask();
        // With a delay of 0 and a period of 1000 ms, the first tick runs at once. With 60 stored,
        // the label reads 59s, 58s … 0s. The tick that computes -1 restores the label, re-enables
        // the view and stops the timer, about 60 seconds after the request.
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
            // The task runs on the Timer's background thread, so the view updates are posted to
            // the UI thread.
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
                        stopCountdown();
                    }
                }
            });
        }
    }

    /**
     * Both fields are null while no countdown runs, which is what stopCountdown's null checks
     * depend on.
     */
    private Timer timer = null;
    private ResendCountdownTask countdownTask = null;

    /**
     * 验证验证码返回结果
     */
    @Override
    public void onVerifySmsCode(Boolean flag, String message) {
        dismissLoadingDialog();
        if(!flag){
            showToast(message);
        }else{
            //当验证成功之后，进行修改手机号码操作
            updatePhone();
        }
    }

    /**
     * The number is read from the input again and the password comes from the "password" intent
     * extra. The presenter reports back through alterSuccess or alterFail.
     */
    private void updatePhone() {
        showLoadingDialog("修改中...");
        //更新手机号操作
        presenter.updateUserPhone(binding.editText.getText().toString(),getIntent().getStringExtra("password"));
    }
}
