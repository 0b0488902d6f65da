/*
 * Shows twelve grade buttons and returns the grade the user picks. onCreate loads parallel string
 * arrays of codes and names, builds the button array, labels each button, and highlights the
 * button whose code arrived in the "gradeCode" extra. A click looks up the button's position by
 * its id and returns the code and name at that same position, with RESULT_OK, in the launching
 * intent. This lookup depends on buttonIds, buttons, gradeCodes and gradeNames all sharing one
 * order.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.widget.CustomGradeButton;

import app.databinding.AlterGradeBinding;

import java.util.ArrayList;
import java.util.List;

public class AlterGradeActivity extends BaseActivity {

    @BindView(R.id.highLevelOne)
    CustomGradeButton highLevelOne;
    @BindView(R.id.highLevelTwo)
    CustomGradeButton highLevelTwo;
    @BindView(R.id.highLevelThree)
    CustomGradeButton highLevelThree;
    @BindView(R.id.middleLevelOne)
    CustomGradeButton middleLevelOne;
    @BindView(R.id.middleLevelTwo)
    CustomGradeButton middleLevelTwo;
    @BindView(R.id.middleLevelThree)
    CustomGradeButton middleLevelThree;
    @BindView(R.id.primaryLevelOne)
    CustomGradeButton primaryLevelOne;
    @BindView(R.id.primaryLevelTwo)
    CustomGradeButton primaryLevelTwo;
    @BindView(R.id.primaryLevelThree)
    CustomGradeButton primaryLevelThree;
    @BindView(R.id.primaryLevelFour)
    CustomGradeButton primaryLevelFour;
    @BindView(R.id.primaryLevelFive)
    CustomGradeButton primaryLevelFive;
    @BindView(R.id.primaryLevelSix)
    CustomGradeButton primaryLevelSix;

    /**
     * Holds the buttons in the same order as buttonIds. initButtons fills it, so it is null until
     * then.
     */
    CustomGradeButton[] buttons;
    String[] gradeCodes;
    String[] gradeNames;
    private String selectedCode;
    private String selectedName;
    /**
     * The launching intent, reused as the result intent, so its original extras come back to the
     * caller along with the new ones.
     */
    private Intent intent;

    int[] buttonIds = new int[]{   //顺序固定,和typename、grandecode保持一致
            R.id.highLevelOne,
            R.id.highLevelTwo,
            R.id.highLevelThree,
            R.id.middleLevelOne,
            R.id.middleLevelTwo,
            R.id.middleLevelThree,
            R.id.primaryLevelOne,
            R.id.primaryLevelTwo,
            R.id.primaryLevelThree,
            R.id.primaryLevelFour,
            R.id.primaryLevelFive,
            R.id.primaryLevelSix,};

    /**
     * A boxed copy of buttonIds, so that indexOf can map a clicked id to its position.
     */
    List<Integer> buttonIdList = new ArrayList<>();

    private void initButtonIds() {
        for (int id : buttonIds) {
            buttonIdList.add(Integer.valueOf(id));
        }
    }

    private void initButtons() {
        buttons = new CustomGradeButton[]{
                highLevelOne,
                highLevelTwo,
                highLevelThree,
                middleLevelOne,
                middleLevelTwo,
                middleLevelThree,
                primaryLevelOne,
                primaryLevelTwo,
                primaryLevelThree,
                primaryLevelFour,
                primaryLevelFive,
                primaryLevelSix
        };
        // Reads gradeNames[i], so gradeNames must be loaded first and must hold at least twelve
        // entries.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setContent("", gradeNames[i]);
        }
    }

    public void cancelSelect() {
        for (CustomGradeButton b : buttons) {
            b.setSelect(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlterGradeBinding alterGradeBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter_grade);
        ButterKnife.bind(this);
        // Both arrays have to be loaded before initButtons, which reads gradeNames, and before
        // setGradeValue, which reads gradeCodes.
        gradeCodes = getResources().getStringArray(R.array.gradeCode);
        gradeNames = getResources().getStringArray(R.array.gradeName);
        intent = getIntent();
        initButtonIds();
        initButtons();
        if (intent != null) {
            selectedCode = intent.getStringExtra("gradeCode");
            setGradeValue(selectedCode);
        }
        // A touch outside the window closes the screen without setting a result.
        setFinishOnTouchOutside(true);
    }


    @OnClick({R.id.ll_root, R.id.highLevelOne, R.id.highLevelTwo, R.id.highLevelThree,
            R.id.middleLevelOne, R.id.middleLevelTwo, R.id.middleLevelThree,
            R.id.primaryLevelOne, R.id.primaryLevelTwo, R.id.primaryLevelThree, R.id.primaryLevelFour, R.id.primaryLevelFive, R.id.primaryLevelSix,})
    public void onClick(View v) {
        int buttonId = v.getId();
        // Example: primaryLevelOne sits at position 6, so its click returns gradeCodes[6] and
        // gradeNames[6]. ll_root is not in the list, so indexOf gives -1 and the click does
        // nothing.
        int index = buttonIdList.indexOf(buttonId);
        if (index > -1 && index < buttonIdList.size()) {
            selectedCode = gradeCodes[index];
            buttons[index].setSelect(true);
            selectedName = gradeNames[index];
            intent.putExtra("gradeCode", selectedCode);
            intent.putExtra("gradeName", selectedName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //先调用，再显示
    public void setGradeValue(String selectedCode) {
        // All highlights are cleared first, so only matches stay selected. A null or empty code
        // leaves every button unselected.
        this.cancelSelect();
        if (TextUtils.isEmpty(selectedCode)) return;
        for (int i = 0; i < buttons.length; i++) {
            // Each matching code is highlighted. If several entries match, the last one sets
            // selectedCode.
            if (gradeCodes[i].equals(selectedCode)) {
                buttons[i].setSelect(true);
                this.selectedCode = gradeCodes[i];
            }
        }
    }
}
