/*
 * Lets the user pick a sex from two radio buttons and returns the choice to the caller. onCreate
 * sets the layout through data binding, binds the views, creates a UserGenderPresenter with this
 * activity as its view, and pre-checks the button that matches the stored user's sex. Clicking a
 * button whose value differs from the stored one finishes with RESULT_OK and an intent holding
 * "key" = "sex" and the chosen "value". Clicking the value already stored does nothing.
 * alterSuccess closes the screen; alterFail dismisses the loading dialog and shows a retry toast.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.UserInfo;

import app.databinding.AlterGenderBinding;
import app.presenter.UserGenderPresenter;
import app.support.PrefsHelper;
import app.view.AlterResultView;

public class AlterGenderActivity extends BaseActivity implements AlterResultView {
    @BindView(R.id.ChangeSexManRb)
    RadioButton rbMan;
    @BindView(R.id.ChangeSexWomanRb)
    RadioButton rbWomen;
    @BindView(R.id.ChangeSexRg)
    RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlterGenderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_gender);
        ButterKnife.bind(this);
        new UserGenderPresenter(this);
        initSexSelection();
    }

    /**
     * Finishes with RESULT_OK but no data intent, unlike saveSex.
     */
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

    @OnClick({R.id.ChangeSexManRb, R.id.ChangeSexWomanRb})
    public void onClick(View v) {
        // The click compares against the detailed record from getUserDetailInfo, which may be
        // null. initSexSelection reads the PingDianUser from getUserInfo instead.
        UserInfo userInfo = PrefsHelper.getUserDetailInfo(AppApplication.getInstance());
        switch (v.getId()) {
            case R.id.ChangeSexManRb:
                // Example: the stored sex is "男" and the man button is tapped, so the method
                // returns and the screen stays open. A null user or an empty sex falls through to
                // saveSex.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.sex) && "男".equals(userInfo.sex)) {
                    return;
                }
                saveSex("男");
                break;
            case R.id.ChangeSexWomanRb:
                if (userInfo != null && !TextUtils.isEmpty(userInfo.sex) && "女".equals(userInfo.sex)) {
                    return;
                }
                saveSex("女");
                break;
        }
    }

    /**
     * The caller reads "key" to learn which field changed and "value" to get the new text.
     */
    private void saveSex(String sex) {
        Intent intent = new Intent();
        intent.putExtra("key", "sex");
        intent.putExtra("value", sex);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initSexSelection() {
        PingDianUser pingDianUser = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // Any non-empty value other than "男" checks the woman button. A null user or an empty sex
        // leaves both buttons unchecked.
        if (pingDianUser != null && !TextUtils.isEmpty(pingDianUser.sex)) {
            if ("男".equals(pingDianUser.sex)) {
                radioGroup.check(R.id.ChangeSexManRb);
            } else {
                radioGroup.check(R.id.ChangeSexWomanRb);
            }
        }
    }

    /**
     * Any touch event that reaches the activity closes it; no result is set here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
