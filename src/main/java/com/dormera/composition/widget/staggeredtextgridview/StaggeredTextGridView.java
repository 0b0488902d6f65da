/*
 * Children come only from the adapter: fillViews replaces them all when the adapter is set or
 * reports a change. onMeasure and onLayout walk the children with the same wrapping rule, one to
 * find the height and one to place them, so the two must stay in step. A 10dp spacing goes between
 * items and between rows.
 */
package com.dormera.composition.widget.staggeredtextgridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the views of a ListAdapter (short texts of any width) left to right, starting a new row
 * when the next one does not fit. Rebuilt when the adapter's data changes.
 */
public class StaggeredTextGridView extends ViewGroup {

    private ListAdapter adapter;
    private int spacing;
    /**
     * onChanged and onInvalidated both rebuild, so either notification refreshes the whole set.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public StaggeredTextGridView(Context context) {
        this(context, null);
    }

    public StaggeredTextGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    private void fillViews() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // No view is passed for reuse, so every rebuild asks the adapter for new views; a null
            // adapter leaves the view empty.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used by addView for children without layout params, so adapter views default to
        // wrap_content.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x already includes the spacing after the previous item. With 300 px of room, spacing
            // 20 and widths 120, 120, 100, the first two fit (x becomes 140, then 280) and the
            // third wraps, since 280 + 100 > 300. The x > 0 test puts an item wider than the row
            // alone on its row rather than after an empty one.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Spacing is added only between rows, so there is no trailing gap; with no children the
        // height is the padding alone.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same walk as onMeasure, using the measured sizes and the width actually given.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
