/*
 * Keeps the position as currentItem plus a pixel scrollingOffset; every drag, fling and settle
 * step ends in doScroll, which folds whole rows of offset into currentItem. Rows are real views in
 * an off-screen vertical LinearLayout that rebuildItems keeps filled with the rows around
 * currentItem, reusing views through the recycler. onDraw draws that layout shifted so the current
 * row sits in the middle band, under fading shades and two lines. A Scroller driven by the
 * scrollStep runnable animates flings and the final snap to a whole row, and the three listener
 * lists hear of changes, scroll start and end, and taps.
 */
package com.dormera.composition.widget.wheel.widget.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.ui.wheel.ItemsRange;
import app.ui.wheel.OnWheelChangedListener;
import app.ui.wheel.OnWheelClickListener;
import app.ui.wheel.OnWheelScrollListener;
import app.ui.wheel.WheelRecycler;
import wheel.WheelTextAdapter;

/**
 * Vertical wheel of the rows of a WheelTextAdapter with the current row in the middle. A drag or
 * a fling turns it and it settles on a whole row; a tap on a row turns to it. Rows that scroll out
 * go to a WheelRecycler for reuse.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelTextAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    private LinearLayout itemsLayout;
    /**
     * Row index shown by the first child of itemsLayout; child k shows row firstItem + k.
     */
    private int firstItem;
    /**
     * Height of one row, taken from the first row when the rows are laid out; 0 until then, and
     * doScroll does nothing while it is 0.
     */
    private int itemHeight;
    /**
     * Pixel shift of the rows from rest at currentItem, positive when they moved down; doScroll
     * keeps it under one row.
     */
    private int scrollingOffset;
    /**
     * True from the first scroll or fling of a gesture until its settle ends, so scroll listeners
     * get one start and one finish.
     */
    private boolean scrolling;
    /**
     * Scroller position at the last step, so each step moves by the difference only.
     */
    private int lastScrollY;
    private final WheelRecycler recycle = new WheelRecycler(this);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickListener> clickingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetItems();
        }
    };

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Each frame moves the rows by the scroller's change since the last frame. Once the
            // scroller ends, a leftover part-row offset gets a snap scroll, and with none left
            // scrolling is reported finished.
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(lastScrollY - y);
            lastScrollY = y;
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (scrollingOffset != 0 && Math.abs(scrollingOffset) < itemHeight) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap in progress.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Starts at 0 with the velocity inverted and near-unbounded limits; scrollStep
                // turns the scroller's travel back into row motion, so a downward fling moves the
                // rows down.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                startScrolling();
                postOnAnimation(scrollStep);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight > 0) {
                    // Rows away from the middle, rounded: with a 200 px view and rows 40 high, a
                    // tap at y 170 gives round(70 / 40) = 2, two rows below the current one. Click
                    // listeners hear of it before the wheel moves there.
                    int shift = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                    int item = currentItem + shift;
                    if (isValidItemIndex(item)) {
                        for (OnWheelClickListener listener : clickingListeners) {
                            listener.onItemClicked(WheelView.this, item);
                        }
                        setCurrentItem(item);
                    }
                }
                return true;
            }
        });
    }

    public WheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelTextAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts at the first row.
        currentItem = 0;
        resetItems();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped even on a cyclic wheel; doScroll wraps indices before calling this. Any pending
        // offset is dropped.
        index = Math.max(0, Math.min(count - 1, index));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickListener listener) {
        clickingListeners.add(listener);
    }

    private boolean isValidItemIndex(int index) {
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    /**
     * Drops every row view and pooled view so the next measure or draw builds rows again from the
     * adapter, and pulls currentItem back inside a shrunk list, to 0 when it is empty.
     */
    private void resetItems() {
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        recycle.clearAll();
        scrollingOffset = 0;
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * 滚动后停在整行上
     */
    private void justify() {
        // Snaps to the nearer whole row: the scroller runs from 0 to offset, which moves the rows
        // by minus offset. With rows 40 high, an offset of 15 scrolls back by 15 to rest; 25
        // becomes -15, moving on by 15 to a full row, which doScroll folds into currentItem.
        int offset = scrollingOffset;
        if (Math.abs(offset) > itemHeight / 2) {
            offset += offset > 0 ? -itemHeight : itemHeight;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, offset, 300);
        postOnAnimation(scrollStep);
    }

    private void doScroll(int delta) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // Whole rows of offset become a change of currentItem and the remainder stays: rows 40
        // high, currentItem 5, offset 0 and delta 95 give count 2, row 3 and offset 15. Both / and
        // % round toward zero, so negative offsets behave the same way.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int offset = scrollingOffset % itemHeight;
        if (isCyclic) {
            // A cyclic wheel wraps, so row -2 of 10 becomes 8; otherwise the wheel stops at the
            // ends, dropping the offset and any fling.
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else if (pos < 0) {
            pos = 0;
            offset = 0;
            scroller.forceFinished(true);
        } else if (pos >= itemCount) {
            pos = itemCount - 1;
            offset = 0;
            scroller.forceFinished(true);
        }
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Set after setCurrentItem, which zeroes the offset.
        scrollingOffset = offset;
        invalidate();
    }

    private ItemsRange getItemsRange() {
        // VISIBLE_ITEMS + 2 rows starting one row above the visible ones, so a row half scrolled
        // in at either edge is already built; currentItem 10 gives 7 rows from 7.
        int first = currentItem - VISIBLE_ITEMS / 2 - 1;
        return new ItemsRange(first, VISIBLE_ITEMS + 2);
    }

    /**
     * 让 itemsLayout 正好装着当前范围的行
     */
    private void rebuildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        ItemsRange range = getItemsRange();
        // The recycler gets the layout, the old first index and the new range and returns the
        // first index of what remains; if nothing remains, the range start is used.
        firstItem = recycle.recycleItems(itemsLayout, firstItem, range);
        if (itemsLayout.getChildCount() == 0) {
            firstItem = range.getFirst();
        }
        // Missing rows above are added at the front, each moving firstItem up by one, then missing
        // rows below are appended up to the range end.
        for (int i = firstItem - 1; i >= range.getFirst(); i--) {
            itemsLayout.addView(getItemView(i), 0);
            firstItem = i;
        }
        for (int i = firstItem + itemsLayout.getChildCount(); i <= range.getLast(); i++) {
            itemsLayout.addView(getItemView(i));
        }
    }

    private View getItemView(int index) {
        if (!isValidItemIndex(index)) {
            // Indices outside the list on a non-cyclic wheel get blank rows, so the current row
            // can still sit in the middle at the ends.
            return viewAdapter.getEmptyItem(recycle.getEmptyItem(), itemsLayout);
        }
        int count = viewAdapter.getItemsCount();
        // Wraps a cyclic index into 0..count-1, so -1 of 10 becomes 9.
        index = ((index % count) + count) % count;
        return viewAdapter.getItem(index, recycle.getItem(), itemsLayout);
    }

    private void layoutItems(int width) {
        // Exact width and unspecified height let the rows take their natural height; itemHeight
        // comes from the first row and is used for every row.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (viewAdapter != null) {
            rebuildItems();
            layoutItems(width - getPaddingLeft() - getPaddingRight());
        }
        // Five rows tall unless the parent's spec says otherwise.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Rebuilt on each draw because scrolling changes currentItem without a new measure.
        rebuildItems();
        layoutItems(getWidth() - getPaddingLeft() - getPaddingRight());
        // Shift that puts the current row in the middle: currentItem 10, firstItem 7, rows 40 high
        // and a 200 px view give 3 * 40 + (40 - 200) / 2 = 40, so the current row lands at 120 -
        // 40 = 80, the top of the middle band.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.save();
        canvas.translate(getPaddingLeft(), -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        float centreTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centreTop, getWidth(), centreTop, linePaint);
        canvas.drawLine(0, centreTop + itemHeight, getWidth(), centreTop + itemHeight, linePaint);
        // Gradients run from near-opaque white at the edges to clear at the middle band, fading
        // the outer rows.
        shadePaint.setShader(new LinearGradient(0, 0, 0, centreTop, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), centreTop, shadePaint);
        shadePaint.setShader(new LinearGradient(0, getHeight(), 0, centreTop + itemHeight, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, centreTop + itemHeight, getWidth(), getHeight(), shadePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        // Once the finger moves, the parent may no longer intercept, so a scrolling parent can't
        // take the wheel's drag.
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A lifted finger settles the wheel on a whole row, after a tap too; a fling still running
        // settles when its scroll ends.
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (scroller.isFinished() && scrollingOffset != 0) {
                justify();
            } else if (scroller.isFinished()) {
                finishScrolling();
            }
        }
        // Returns true even when disabled or without an adapter, so such a wheel still consumes
        // touches.
        return true;
    }
}
