/*
 * Tracks one gesture at a time through shared fields: the down point and pressed child are
 * recorded in onInterceptTouchEvent, or in onTouchEvent when no child took the press. startDrag
 * turns that child into the dragged one once the finger passes the touch slop along the
 * orientation, moves shift it by translation, and drop settles it by swapping it through the child
 * list. The handles map, kept in step by the remove overrides, both marks which children are
 * draggable and gives the area a press must land in. While a drag lasts, getChildDrawingOrder
 * paints the dragged child last.
 */
package com.dormera.composition.widget.draglinearlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * LinearLayout whose draggable children can be dragged along its orientation to another place.
 * A press on a child's handle that moves past the touch slop starts the drag; on release the
 * child moves past each draggable neighbour whose centre it has crossed, one swap at a time, and
 * each swap is reported to the OnViewSwapListener. A child that is not draggable is never passed.
 * A press that does not move stays a click on the child.
 */
public class DragLinearLayout extends LinearLayout {

    /**
     * Maps each draggable child to the view a press must land on; a second setViewDraggable for
     * the same child replaces its handle. A child missing here is never picked up and stops a drop
     * from moving past it.
     */
    private final Map<View, View> handles = new HashMap<>();
    private OnViewSwapListener swapListener;
    private final int touchSlop;
    /**
     * Non-null only between startDrag and drop; pressedView is the child whose handle got the last
     * down, or null.
     */
    private View dragView;
    private View pressedView;
    /**
     * Down position in this layout's coordinates; along() measures the drag from it.
     */
    private float downX;
    private float downY;

    public interface OnViewSwapListener {
        void onSwap(View firstView, int firstPosition, View secondView, int secondPosition);
    }

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Needed so getChildDrawingOrder is consulted at all.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnViewSwapListener(OnViewSwapListener swapListener) {
        this.swapListener = swapListener;
    }

    /**
     * @param child        本布局的子 view
     * @param dragHandle   按住拖动的 view（child 自身或其中的 view）
     */
    public void setViewDraggable(View child, View dragHandle) {
        handles.put(child, dragHandle);
    }

    @Override
    public void removeViewAt(int index) {
        // Dropping the entry keeps a removed child from staying draggable or matching a later
        // press.
        handles.remove(getChildAt(index));
        super.removeViewAt(index);
    }

    @Override
    public void removeView(View view) {
        handles.remove(view);
        super.removeView(view);
    }

    @Override
    public void removeAllViews() {
        handles.clear();
        super.removeAllViews();
    }

    private boolean vertical() {
        return getOrientation() == VERTICAL;
    }

    /**
     * Signed distance from the down point along the orientation only, so sideways movement neither
     * starts a drag nor moves the child.
     */
    private float along(MotionEvent ev) {
        return vertical() ? ev.getY() - downY : ev.getX() - downX;
    }

    /**
     * Converts each handle's bounds into this layout's coordinates and returns the child whose
     * handle contains the point, or null; HashMap iteration order decides between overlapping
     * handles.
     */
    private View findPressedChild(float x, float y) {
        Rect rect = new Rect();
        for (Map.Entry<View, View> entry : handles.entrySet()) {
            View handle = entry.getValue();
            handle.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(handle, rect);
            if (rect.contains((int) x, (int) y)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pressedView = findPressedChild(downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // From here on the rest of the gesture is taken from the child; a press that never
                // passes the slop stays with the child, so its click still works.
                if (pressedView != null && dragView == null && Math.abs(along(ev)) > touchSlop) {
                    startDrag();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedView = null;
                break;
        }
        // Keeps events coming to onTouchEvent for the rest of a drag.
        return dragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached without a drag when no child consumed the down; the same slop test then starts
        // the drag here, and the move falls through to the switch so the first translation is
        // applied at once.
        if (dragView == null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // 按下在空白处也接着收事件，拖动可从这里开始
                return pressedView != null;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pressedView != null
                    && Math.abs(along(ev)) > touchSlop) {
                startDrag();
            } else {
                return pressedView != null;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (vertical()) {
                    dragView.setTranslationY(along(ev));
                } else {
                    dragView.setTranslationX(along(ev));
                }
                break;
            case MotionEvent.ACTION_UP:
                drop(along(ev));
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel passes 0, so the child returns to its place without swaps.
                drop(0);
                break;
        }
        return true;
    }

    private void startDrag() {
        dragView = pressedView;
        dragView.setPressed(false);
        invalidate();
        // Asks the parent chain not to intercept, so a scrolling ancestor cannot take the gesture
        // mid-drag.
        requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 拖动中的子 view 最后绘制，盖在其它子 view 上面
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Moves the dragged index to the last draw slot and shifts later ones down: with 4
        // children and the drag at 1, slots 0 to 3 draw children 0, 2, 3, 1.
        int dragIndex = dragView == null ? -1 : indexOfChild(dragView);
        if (dragIndex < 0) return i;
        if (i == childCount - 1) return dragIndex;
        return i >= dragIndex ? i + 1 : i;
    }

    private float start(View v) {
        return vertical() ? v.getTop() : v.getLeft();
    }

    private float size(View v) {
        return vertical() ? v.getHeight() : v.getWidth();
    }

    private void drop(float offset) {
        View view = dragView;
        // Clearing dragView first restores the normal drawing order on the next draw.
        dragView = null;
        pressedView = null;
        view.setTranslationX(0);
        view.setTranslationY(0);
        // Centre where the child was released; neighbour centres come from the last layout, which
        // the swaps don't change until requestLayout runs.
        float centre = start(view) + size(view) / 2 + offset;
        int index = indexOfChild(view);
        while (true) {
            // Example, vertical, rows 100 high at tops 0, 100, 200, first row dropped with offset
            // 160: its centre 210 passes the second row's centre 150 and swaps, then stops short
            // of the third's 250, ending at index 1.
            int next = offset > 0 ? index + 1 : index - 1;
            if (next < 0 || next >= getChildCount()) break;
            View neighbour = getChildAt(next);
            if (!handles.containsKey(neighbour)) break;
            float neighbourCentre = start(neighbour) + size(neighbour) / 2;
            if (offset > 0 ? centre < neighbourCentre : centre > neighbourCentre) break;
            // Putting the neighbour at index leaves the dragged child at next in either direction;
            // the listener gets the positions from before this swap.
            removeViewInLayout(neighbour);
            addViewInLayout(neighbour, index, neighbour.getLayoutParams(), true);
            if (swapListener != null) {
                swapListener.onSwap(view, index, neighbour, next);
            }
            index = next;
        }
        requestLayout();
        invalidate();
    }
}
