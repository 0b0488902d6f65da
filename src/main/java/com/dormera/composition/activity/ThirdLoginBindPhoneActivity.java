/*
 * Links a third-party login account, passed as a ThirdBindBean "bean" extra, to a phone number
 * that is checked with an SMS code. Tapping get-code starts a 60-second countdown on a Timer and
 * sends the code. Tapping bind verifies the code through verifySmsCode2, and on success
 * onVerifySmsCode asks LoginPresenter to bind the account. The screen reports back to its caller
 * with 102 after a successful bind, 105 when the user picks register, and RESULT_OK when an
 * activity it started returns OK. The countdown value is stored in AppApplication, not in this
 * activity.
 */
package com.dormera.composition.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.ThirdBindBean;

import app.presenter.LoginPresenter;

import app.view.AccountBindView;

import app.support.NetworkUtils;

import app.support.ToastUtils;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import app.databinding.ThirdLoginBindPhoneBinding;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements AccountBindView,BaseActivity.SmsCallback {

    ThirdLoginBindPhoneBinding binding;

    public static Intent getCallingIntent(Context context, Serializable bundle) {
        Intent intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
        return intent;
    }

    LoginPresenter bindPresenter;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdv_user_icon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_third_login_bind_phone);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        bindPresenter = new LoginPresenter(this);
        loadAvatar();
    }

    private void loadAvatar(){
        // A missing bean or an empty head URL leaves the avatar view unchanged.
        ThirdBindBean bindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
        if(bindBean != null && !TextUtils.isEmpty(bindBean.headurl)){
            sdv_user_icon.setImageURI(Uri.parse(bindBean.headurl));
        }
    }

    @OnClick({R.id.btn_bind, R.id.btn_go_register,R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_register:
                goBackWithResult();
                break;
            case R.id.btn_bind:
                if (NetworkUtils.isNetWorkAvailable(ThirdLoginBindPhoneActivity.this)) {
                    // Only etPhone is checked for emptiness. The text of both fields goes to
                    // verifySmsCode2, which reports back through onVerifySmsCode.
                    if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                        showErrorImageToast("请输入验证码");
                        return;
                    }
                    showLoadingDialog("验证中...");
                    verifySmsCode2(binding.etCode.getText().toString(),binding.etPhone.getText().toString(),this);
                } else {
                    showErrorImageToast("暂无网络");
                }
                break;
            case R.id.tv_get_code:
                String phone = binding.etCode.getText().toString();
                // The phone number is read from etCode and must be exactly 11 characters, so a
                // 10-character entry is refused and focus returns to that field.
                if(TextUtils.isEmpty(phone) || phone.length() != 11){
                    binding.etCode.requestFocus();
                    showToast("请输入手机号");
                    return;
                }
                requestSmsCode();
                break;
        }
    }

    private void goBackWithResult(){
        // Result code 105 tells the caller that the user chose to register instead of binding.
        setResult(105);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void bindSuccess(String msg) {
        setResult(102);
        finish();
    }

    @Override
    public void unBindSuccess(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 105 && resultCode == RESULT_OK){
            setResult(102);
            finish();
        }
        // Any activity that finishes with RESULT_OK, such as the register screen started with 116,
        // closes this screen with RESULT_OK.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    private Timer countdownTimer = null;
    private CountdownTask countdownTask = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates views after the activity is destroyed.
        cancelCountdown();
    }

    /**
     * Cancels both the task and the timer, and the null checks let it run when no countdown is
     * active.
     */
    private void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void setGetCodeEnabled(boolean enabled){
        tv_get_code.setClickable(enabled);
        tv_get_code.setEnabled(enabled);
    }

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Runs once a second on the Timer's background thread and moves the view work to the UI
     * thread.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting from 60, the ticks show 59 down to 0. The next tick reaches -1,
                    // restores the label, re-enables the button and stops the timer.
                    int time = AppApplication.getInstance().getValidateCodeTime();
                    time = time - 1;
                    if (time >= 0) {
                        tv_get_code.setText(time + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(time);
                    } else {
                        tv_get_code.setText("获取验证码(60)");
                        setGetCodeEnabled(true);
                        cancelCountdown();
                    }
                }
            });
        }

    }

    private void requestSmsCode() {
        // The counter is reset before startCountdown because the first tick fires at once, with a
        // delay of 0.
        AppApplication.getInstance().setValidateCodeTime(60);
        setGetCodeEnabled(false);
        startCountdown();
        // The SMS reply arrives in onGetSms.
        sendSmsCode(binding.etCode.getText().toString(),this);
    }

    private void startCountdown() {
        // Cancelling first keeps two timers from decrementing the shared counter at the same time.
        cancelCountdown();
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0,1000);
    }

    @Override
    public void goFullFillInfoAndRegister() {
        // Opens the register screen with the phone from etCode and the third-party account
        // details, leaving the password fields empty. unionid is added only when it is non-empty.
        Intent intent = new Intent(this, Register4Activity.class);
        ThirdBindBean thirdBindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
        intent.putExtra("phone", binding.etCode.getText().toString());
        intent.putExtra("nickname", thirdBindBean.nickname);
        intent.putExtra("confirmpw", "");
        intent.putExtra("password", "");
        intent.putExtra("realName", "");
        intent.putExtra("thirdAccountHead", thirdBindBean.headurl);
        intent.putExtra("thirdAccountName", thirdBindBean.nickname);
        intent.putExtra("thirdAccountType", thirdBindBean.platform);
        intent.putExtra("openid", thirdBindBean.openid);
        if(!TextUtils.isEmpty(thirdBindBean.unionid)) intent.putExtra("unionid",thirdBindBean.unionid);
        startActivityForResult(intent,116);
    }

    @Override
    public void onGetSms(String errorCode, String desc) {
        if("".equals(errorCode)){
            showToast(desc);
        }
    }

    @Override
    public void onVerifySmsCode(Boolean result, String data) {
        hideLoading();
        // On failure it shows the message and re-enables get-code so the user can ask for a new
        // code.
        if(!result){
            showToast(data);
            setGetCodeEnabled(true);
        }else{
            ThirdBindBean thirdBindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
            // After a successful check, the phone from etCode and the bean's openid, head URL,
            // nickname and platform go to the bind request, and bindSuccess finishes with 102.
            bindPresenter.bindThirdCount(binding.etCode.getText().toString(), thirdBindBean.openid,
                    thirdBindBean.headurl,thirdBindBean.nickname,thirdBindBean.platform);
        }
    }
}
