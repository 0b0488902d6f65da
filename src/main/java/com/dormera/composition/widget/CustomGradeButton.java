package com.dormera.composition.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Grade choice: a small upper line and the grade name in a rounded box, filled blue while
 * selected.
 */
public class CustomGradeButton extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF43B7FF;
    private static final int TEXT_COLOR = 0xFF333333;

    private TextView topText;
    private TextView nameText;
    private GradientDrawable background = new GradientDrawable();

    public CustomGradeButton(Context context) {
        this(context, null);
    }

    public CustomGradeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
        topText = new TextView(context);
        topText.setTextSize(11);
        topText.setGravity(Gravity.CENTER);
        topText.setVisibility(View.GONE);
        nameText = new TextView(context);
        nameText.setTextSize(14);
        nameText.setGravity(Gravity.CENTER);
        addView(topText);
        addView(nameText);
        background.setCornerRadius(4 * density);
        background.setStroke((int) density, 0xFFDDDDDD);
        setBackground(background);
        setSelect(false);
    }

    /**
     * @param top  上方的小字，为空时不显示
     * @param name 年级名
     */
    public void setContent(String top, String name) {
        topText.setText(top);
        topText.setVisibility(TextUtils.isEmpty(top) ? View.GONE : View.VISIBLE);
        nameText.setText(name);
    }

    public void setSelect(boolean select) {
        setSelected(select);
        background.setColor(select ? SELECTED_COLOR : Color.WHITE);
        topText.setTextColor(select ? Color.WHITE : TEXT_COLOR);
        nameText.setTextColor(select ? Color.WHITE : TEXT_COLOR);
    }
}
