package com.dormera.composition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the full height of its rows, for use inside a list or a ScrollView.
 */
public class MessureGridView extends GridView {

    public MessureGridView(Context context) {
        super(context);
    }

    public MessureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
