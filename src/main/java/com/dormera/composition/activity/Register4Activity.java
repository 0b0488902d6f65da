/*
 * Grade step of registration. Twelve grade buttons act as a single-choice group; each is mapped by
 * index to a code from R.array.gradeCode and labelled from R.array.gradeName. btn_next adds the
 * chosen code to this activity's own intent as "grade" and passes the whole intent to
 * RegisterPresenter, which answers through the RegisterView methods. On success the user record is
 * completed, saved and announced with a UserLoginMsg, and RESULT_OK unwinds the earlier screens.
 */
package com.dormera.composition.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.event.UserLoginMsg;
import com.dormera.composition.widget.CustomGradeButton;

import app.databinding.RegisterFourBinding;
import app.presenter.RegisterPresenter;
import app.support.PrefsHelper;
import app.view.RegisterView;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册最后一步：选年级，连同前面各步（或第三方绑定页）放进 intent 的内容一起提交注册。
 */
public class Register4Activity extends BaseActivity implements RegisterView {

    /**
     * Same order as R.array.gradeCode and gradeName: high 1-3, middle 1-3, primary 1-6.
     */
    @BindViews({R.id.highLevelOne, R.id.highLevelTwo, R.id.highLevelThree,
            R.id.middleLevelOne, R.id.middleLevelTwo, R.id.middleLevelThree,
            R.id.primaryLevelOne, R.id.primaryLevelTwo, R.id.primaryLevelThree,
            R.id.primaryLevelFour, R.id.primaryLevelFive, R.id.primaryLevelSix})
    CustomGradeButton[] buttons;

    /**
     * Read in onCreate; the entry at index i belongs to buttons[i].
     */
    String[] gradeCodes;
    /**
     * Null until a grade button is tapped, and btn_next refuses to submit while it is empty.
     */
    private String selectedCode;
    RegisterPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterFourBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_register4);
        ButterKnife.bind(this);
        setUpTranslucentStatus(binding.rootView);
        presenter = new RegisterPresenter(this);
        gradeCodes = getResources().getStringArray(R.array.gradeCode);
        String[] gradeNames = getResources().getStringArray(R.array.gradeName);
        // Each button gets the name at its own index, so gradeName needs at least twelve entries,
        // and gradeCode needs the same for the selection loop.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setContent("", gradeNames[i]);
        }
    }

    @OnClick({R.id.highLevelOne, R.id.highLevelTwo, R.id.highLevelThree,
            R.id.middleLevelOne, R.id.middleLevelTwo, R.id.middleLevelThree,
            R.id.primaryLevelOne, R.id.primaryLevelTwo, R.id.primaryLevelThree,
            R.id.primaryLevelFour, R.id.primaryLevelFive, R.id.primaryLevelSix, R.id.btn_next})
    public void onClick(View view) {
        // btn_next shares this handler with the grade buttons, so it is checked first and returns
        // before the selection loop runs.
        if (view.getId() == R.id.btn_next) {
            if (TextUtils.isEmpty(selectedCode)) {
                showErrorImageToast("请选择年级");
                return;
            }
            // Every extra of this screen's intent is a field of the registration.
            getIntent().putExtra("grade", selectedCode);
            showLoading("注册中...");
            presenter.registerAction(getIntent());
            return;
        }
        // Marks the tapped button and clears the rest, so after any tap exactly one button is
        // marked. Example: tapping middleLevelTwo, at index 4, marks only buttons[4] and sets
        // selectedCode to gradeCodes[4].
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelect(buttons[i] == view);
            if (buttons[i] == view) {
                selectedCode = gradeCodes[i];
            }
        }
    }

    /**
     * These RegisterView calls map onto BaseActivity's loading dialog and toast helpers.
     */
    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorImageToast(msg);
    }

    /**
     * The new account is signed in: its token and id are stored as after a login, and the screens
     * that opened the registration close one after another on RESULT_OK.
     */
    @Override
    public void registerSuccess(PingDianUser pingDianUser) {
        // The returned user is completed with the phone from the intent and the chosen grade
        // before it is saved.
        pingDianUser.phone = getIntent().getStringExtra("phone");
        pingDianUser.grade = selectedCode;
        PrefsHelper.saveUserInfos(AppApplication.getInstance(), pingDianUser);
        UserLoginMsg ulm = new UserLoginMsg();
        ulm.isUserLogin = true;
        // Other screens learn of the sign-in through this event rather than through the activity
        // result.
        EventBus.getDefault().post(ulm);
        showRightImageToast("注册成功");
        // Register3Activity passes RESULT_OK on, so each earlier step finishes in turn.
        setResult(RESULT_OK);
        finish();
    }
}
