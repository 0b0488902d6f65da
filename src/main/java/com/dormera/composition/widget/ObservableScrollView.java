package com.dormera.composition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolls to a ScrollViewListener. With a nested list set, a drag on
 * that list is left to the list once this view is scrolled to its bottom and the list can still
 * move in the drag's direction.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    private ListView nestListView;
    private int[] listViewPosition = new int[2];
    private float downY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setNestListView(ListView nestListView) {
        this.nestListView = nestListView;
    }

    /**
     * 嵌套列表在窗口中的位置，每次按下时重新读取
     */
    public void setListViewPosition(int[] listViewPosition) {
        this.listViewPosition = listViewPosition;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestListView != null) {
            int[] location = new int[2];
            getLocationInWindow(location);
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                nestListView.getLocationInWindow(listViewPosition);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                    && location[1] + downY >= listViewPosition[1] && !canScrollVertically(1)) {
                int direction = ev.getY() < downY ? 1 : -1;
                if (nestListView.canScrollVertically(direction)) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
