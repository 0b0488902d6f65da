/*
 * Overrides the two hooks of BaseRatingBar: onRatingTouched marks the touched star and animates
 * scale, and getStarScale gives that scale to the marked star while onDraw runs.
 */
package com.dormera.composition.widget.ratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Rating bar whose touched star swells briefly.
 */
public class ScaleRatingBar extends BaseRatingBar {

    private int scaledStar = -1;
    private float scale = 1f;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getStarScale(int index) {
        return index == scaledStar ? scale : 1f;
    }

    @Override
    protected void onRatingTouched(int starIndex) {
        scaledStar = starIndex;
        // Scale goes from 1 to 1.3 and back over 200 ms, redrawing each frame; it ends at 1, so
        // the marked star looks normal again though scaledStar keeps its index.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
