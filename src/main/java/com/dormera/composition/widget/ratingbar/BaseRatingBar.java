/*
 * State is the rating, clamped to 0..5 by setRatingFloat, and an optional listener. onMeasure asks
 * for a 24dp-high row, onTouchEvent maps the touch x to a star count, and onDraw paints five star
 * paths, filling as many as the rounded rating. getStarScale and onRatingTouched are hooks a
 * subclass can use to animate the touched star.
 */
package com.dormera.composition.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a rating in whole stars. It takes touches only once an
 * OnRatingChangeListener is set: the star under the finger becomes the rating, which the listener
 * gets; without a listener it only shows what setRatingFloat gave.
 */
public class BaseRatingBar extends View {

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private float rating;
    private OnRatingChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();
    private float density;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRatingFloat(float rating) {
        // Out-of-range values are clamped: 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    /**
     * 第 index 颗星的缩放比例，子类可改变
     */
    protected float getStarScale(int index) {
        return 1f;
    }

    /**
     * 触摸改变了评分后调用
     */
    protected void onRatingTouched(int starIndex) {
    }

    /**
     * Largest star that fits both the content height and one fifth of the content width.
     */
    private float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 the size is 48, so the wanted width is 5 * 48 * 3 / 2 = 360 plus padding
        // and the height 48 plus padding; resolveSize then fits these to the parent's specs.
        int size = (int) (24 * density);
        int width = NUM_STARS * size * 3 / 2 + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar only displays, and touches get View's default handling.
        if (listener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
            // With 300 px of content, cells are 60 wide; a touch 130 px in gives ceil(2.17) = 3
            // stars. A touch left of the first cell gives 0 or less and is lifted to 1, so touch
            // never sets 0.
            int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            stars = Math.max(1, Math.min(NUM_STARS, stars));
            // Only a change notifies, so moves within one star don't repeat the callbacks; a
            // fractional rating such as 2.5 always differs.
            if (stars != rating) {
                setRatingFloat(stars);
                onRatingTouched(stars - 1);
                listener.onRatingChange(this, rating);
            }
        }
        // Returning true keeps the rest of the gesture, so dragging across changes the rating.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float size = starSize();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float r = size / 2 * getStarScale(i);
            star.reset();
            // Ten points at 36 degree steps, starting at the top and alternating the outer radius
            // with 0.4 of it, make a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float pr = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (pr * Math.cos(angle));
                float y = cy + (float) (pr * Math.sin(angle));
                if (p == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            // Filled by rounding, so 2.5 fills three stars and 2.4 fills two.
            paint.setColor(i < Math.round(rating) ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(star, paint);
        }
    }
}
