/*
 * Launch screen: it starts auto-login, waits a fixed delay, and then sends the user to the guide
 * or the main screen once the usage agreement has been accepted. onCreate arms a one-shot flag.
 * onResume consumes it to start auto-login and post the delayed skipToMainPage, and onDestroy
 * drops the pending post. If the stored agreement state is not set, a modal dialog with two
 * clickable links to the agreement page appears. Agreeing stores the state and navigates;
 * disagreeing finishes this activity.
 */
package com.dormera.composition.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.H5Bean;

import app.presenter.StartupPresenter;

import app.support.PrefsHelper;

import app.databinding.SplashBinding;

import app.config.AppConstants;

public class SplashActivity extends BaseActivity {

    StartupPresenter presenter;
    /**
     * Set in onCreate and cleared on the first onResume. Coming back to this screen, for example
     * from the agreement page opened by a link, therefore does not repeat auto-login or post
     * another navigation.
     */
    private boolean shouldNavigate = false;
    /**
     * Created during activity construction on the main thread, so the posted callback runs on the
     * UI thread.
     */
    Handler handler = new Handler();


    protected void autoLogin() {
        presenter.userAutoLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setTranslucentStatusFlag(true);
        presenter = new StartupPresenter();
        shouldNavigate = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldNavigate) {
            shouldNavigate = false;
            autoLogin();
            // The 2000 ms delay is fixed and does not wait for auto-login to finish; the posted
            // callback is removed when the activity is destroyed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    skipToMainPage();
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so skipToMainPage cannot show a
        // dialog or start an activity after the user leaves during the wait.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateNext() {
        // Both branches finish this activity, so Back from the next screen does not return to the
        // splash.
        if (isFirstRun()) {
            helper.navigateToGuideActivity(this, null);
        } else {
            helper.navigateToMainActivity(this, null);
        }

        finish();
    }

    private boolean isFirstRun() {
        String currVersion = PrefsHelper.getAppVersion(this);
        // A stored app version that is missing or empty counts as a first run and leads to the
        // guide.
        return TextUtils.isEmpty(currVersion);
    }

    public void skipToMainPage() {
        // Checked each time the delay ends, so once the state is stored, later launches skip the
        // dialog.
        boolean isAgree = PrefsHelper.getAppAgreementState(this);
        if (isAgree) {
            navigateNext();
        } else {
            showAgreementDialog();
        }

    }

    private void showAgreementDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_layout_agreement, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is four fifths of the screen width; on a 1080-pixel screen that is 1080 * 4 /
        // 5f = 864 after the int cast.
        layoutParams.width = (int) (AppApplication.getInstance().getScreenSize().screenWidth * 4 / 5f);
        // The first setContentView attached the view and gave it layout params to read. This
        // second call applies the adjusted width.
        dialog.setContentView(view, layoutParams);
        TextView agreementText = (TextView) view.findViewById(R.id.tv_agreement_content);
        setAgreementText(agreementText);
        dialog.show();
        // Both handlers capture this dialog so that each can dismiss it before acting.
        view.findViewById(R.id.tv_agreement_agree).setOnClickListener(v -> onAgreeClick(dialog, v));
        view.findViewById(R.id.tv_agreement_disagree).setOnClickListener(v -> onDisagreeClick(dialog, v));
        // Together with the key listener below, this leaves the two buttons as the only way out of
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Back so the dialog cannot be cancelled; every other key
                // is passed on.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    private void setAgreementText(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Both link texts are coloured blue here. Clickability is added separately with
        // PrivateSpan ranges below.
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.BLUE);
        builder.append(getString(R.string.agreement_part1))
                .append(getString(R.string.agreement_link_private), yellowSpan, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(getString(R.string.agreement_part2))
                .append(getString(R.string.agreement_link_private), new ForegroundColorSpan(Color.BLUE), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(getString(R.string.agreement_part3));
        // Each instance opens H5Activity with the agreement title and URL, the same values the
        // settings screen uses.
        class PrivateSpan extends ClickableSpan {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, H5Activity.class);
                H5Bean bean2 = new H5Bean();
                bean2.title = getString(R.string.agreement_title);
                bean2.url = AppConstants.AGREEMENT_URL;
                intent.putExtra("bean", bean2);
                startActivity(intent);
            }
        }
        // These offsets must match the append order above: part1, link, part2, link, part3. With
        // part1 of 10 chars, a link of 6 and part2 of 4, the spans cover 10 to 16 and 20 to 26.
        int part1Len = getString(R.string.agreement_part1).length();
        int part2Len = getString(R.string.agreement_part2).length();
        int linkLen = getString(R.string.agreement_link_private).length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        builder.setSpan(new PrivateSpan(), part1Len, part1Len + linkLen, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivateSpan(), part1Len + linkLen + part2Len,
            part1Len + linkLen + part2Len + linkLen, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to ClickableSpan; without it the links would
        // only be coloured.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    private void onAgreeClick(Dialog dialog, View view) {
        dialog.dismiss();
        // The state is saved before navigating, so on later launches skipToMainPage goes straight
        // to navigateNext.
        PrefsHelper.setAppAgreementState(this, true);
        navigateNext();
    }

    private void onDisagreeClick(Dialog dialog, View view) {
        // Declining leaves the state unset, so the dialog comes back on the next launch.
        dialog.dismiss();
        finish();
    }


}
