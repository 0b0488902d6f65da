package com.dormera.composition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.support.HtmlTextUtil;

/**
 * TextView in the hand-writing font of the assets (130106.ttf); without that font it keeps the
 * default one.
 */
public class HandWriteTextView extends TextView {

    public HandWriteTextView(Context context) {
        this(context, null);
    }

    public HandWriteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HandWriteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            setTypeface(HtmlTextUtil.getHandWriteFont(context));
        } catch (RuntimeException e) {
            // 字体文件不在 assets 中
        }
    }
}
