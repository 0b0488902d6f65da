/*
 * Confirms the phone number by SMS code as one step of registration. On creation it sends a code
 * and starts a countdown that ticks once a second and disables the resend text until the count
 * runs out; the remaining seconds are stored through AppApplication.getInstance() rather than in
 * this activity. Pressing next verifies the typed code, and on success opens Register3Activity
 * with the phone and nick extras. A RESULT_OK from that screen is passed back and this one closes.
 */
package com.dormera.composition.activity;

import android.content.Intent;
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

import java.util.Timer;
import java.util.TimerTask;

public class Register2Activity extends BaseActivity implements BaseActivity.SmsCallback
{
    @BindView(R.id.tv_validate_time)
    TextView tv_validate_time;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * startTimer sets both fields together and cancelTimer clears both together; null means no
     * countdown is running.
     */
    private Timer timer = null;
    private ValidateCodeTimerTask timerTask = null;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.title_layout)
    View title_layout;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initTitle();
        startCountdown();
    }

    /**
     * Ticks arrive on the Timer's own thread, so the body is posted with runOnUiThread before it
     * touches views. Each tick reads the stored seconds minus one: starting from 60, ticks show 59
     * down to 0, and the tick after 0 computes -1, restores the resend label, re-enables it and
     * stops the timer, about 60 seconds after the start.
     */
    class ValidateCodeTimerTask extends TimerTask
    {

        @Override
        public void run()
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final int validateCodeTime = AppApplication.getInstance().getValidateCodeTime() - 1;
                    if (validateCodeTime >= 0)
                    {
                        tv_validate_time.setText(validateCodeTime + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(validateCodeTime);
                    }
                    else
                    {
                        tv_validate_time.setText("获取验证码(60)");
                        setValidateEnabled(true);
                        cancelTimer();
                    }
                }
            });

        }
    }

    private void initTitle()
    {
        mTitle.setTextColor(0xFF333333);
        mTitle.setText("注册");
        Intent mIntent = getIntent();
        String mobile = mIntent.getStringExtra("phone");
    }

    /**
     * Clickable and enabled are switched together, so during a countdown the resend text neither
     * reacts to taps nor looks active.
     */
    private void setValidateEnabled(boolean b)
    {
        tv_validate_time.setClickable(b);
        tv_validate_time.setEnabled(b);
    }

    @OnClick({R.id.rl_back, R.id.tv_validate_time, R.id.btn_next})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back:
                finish();
                break;
            // Only reachable when no countdown is running, because the view is disabled while one
            // runs; the count is reset to 60 before the timer starts, so the first tick shows 59.
            case R.id.tv_validate_time://获取验证码
                AppApplication.getInstance().setValidateCodeTime(60);
                setValidateEnabled(false);
                startTimer();// 定时器
                sendSmsCode(getIntent().getStringExtra("phone"), this);
                break;
            case R.id.btn_next:
                // An empty code is rejected here without a request; otherwise the loading dialog
                // shown below is dismissed in onVerifySmsCode.
                if (TextUtils.isEmpty(et_code.getText().toString()))
                {
                    showErrorImageToast("请输入验证码");
                    return;
                }
                showLoadingDialog("验证中...");
                verifySmsCode2(getIntent().getStringExtra("phone"), et_code.getText().toString(), this);
                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown()
    {
        // Same sequence as tapping the resend text, run once on creation so that a code is sent as
        // soon as the screen opens.
        setValidateEnabled(false);
        AppApplication.getInstance().setValidateCodeTime(60);
        startTimer();// 定时器
        sendSmsCode(getIntent().getStringExtra("phone"), this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the timer so that no tick tries to update views after the activity is gone.
        cancelTimer();
    }

    /**
     * The null checks let this run any number of times: from onDestroy, from startTimer, or from
     * the task itself once the count passes zero.
     */
    private void cancelTimer()
    {
        if (timerTask != null)
        {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer()
    {
        // Cancelling first means a new countdown replaces any running one, instead of adding a
        // second timer that would decrement the shared count twice a second.
        cancelTimer();
        timer = new Timer();
        timerTask = new ValidateCodeTimerTask();
        // Zero delay and a 1000 ms period, so the first tick runs at once.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onGetSms(String s, String smsId)
    {
        dismissLoadingDialog();
        // Only when the first argument equals the empty string is the second shown as a toast and
        // the resend text re-enabled; the countdown timer keeps running in that case.
        if ("".equals(s))
        {
            showToast(smsId);
            setValidateEnabled(true);
        }
    }

    @Override
    public void onVerifySmsCode(Boolean b, String s)
    {
        dismissLoadingDialog();
        // A false result shows the returned message and leaves the user here to retry; true moves
        // on to the next step.
        if (!b)
        {
            showToast(s);
        }
        else
        {
            navigateToRegister3();
        }
    }

    private void navigateToRegister3()
    {
        Intent mIntent = new Intent(this, Register3Activity.class);
        mIntent.putExtra("phone", getIntent().getStringExtra("phone"));
        mIntent.putExtra("nick", getIntent().getStringExtra("nick"));
        // Request code 12 is not checked in onActivityResult, so any RESULT_OK return also ends
        // this screen.
        startActivityForResult(mIntent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK up to this activity's caller; other result codes leave this screen
        // open.
        if (resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
    }
}
