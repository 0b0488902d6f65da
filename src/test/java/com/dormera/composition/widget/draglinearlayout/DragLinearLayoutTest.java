/*
 * Drags views across a DragLinearLayout with synthetic touch events. It checks that each time a
 * dragged view's centre crosses a neighbour's centre, the two children swap and the swap is
 * reported, so a list kept in step through OnViewSwapListener ends in the same order. The three
 * photos sit side by side, 100 px wide each, and the fourth tile is never made draggable.
 */
package com.dormera.composition.widget.draglinearlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragLinearLayoutTest {

    private DragLinearLayout layout;

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Every event is at y 50, the middle of the 100 px row, and is recycled after dispatch
        // because MotionEvent.obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX);
        touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) / 2);
        touch(MotionEvent.ACTION_MOVE, toX);
        touch(MotionEvent.ACTION_UP, toX);
        // Measuring and laying out again after the release puts children at their new slots, so
        // the next drag starts from positions that match the new order.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 100);
    }

    @Test
    public void draggedPhotoMovesPastTheCentresItCrossesAndTheListFollowsEachSwap() {
        layout = new DragLinearLayout(RuntimeEnvironment.getApplication());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        View[] photos = new View[3];
        for (int i = 0; i < 3; i++) {
            photos[i] = new View(RuntimeEnvironment.getApplication());
            photos[i].setClickable(true);
            layout.addView(photos[i], new LinearLayout.LayoutParams(100, 100));
            // Each photo serves as its own drag handle.
            layout.setViewDraggable(photos[i], photos[i]);
        }
        View pick = new View(RuntimeEnvironment.getApplication());
        layout.addView(pick, new LinearLayout.LayoutParams(100, 100));
        // the screens keep a list in step with the children by swapping on each report
        final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "pick"));
        layout.setOnViewSwapListener(new DragLinearLayout.OnViewSwapListener() {
            @Override
            public void onSwap(View firstView, int firstPosition, View secondView, int secondPosition) {
                Collections.swap(items, firstPosition, secondPosition);
            }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 100);

        // photo a dragged by 160 px: its centre passes b's (150) but not c's (250)
        drag(50, 210);
        assertEquals("[b, a, c, pick]", items.toString());
        // The children follow the list: photo a is now second.
        assertSame(photos[0], layout.getChildAt(1));

        // photo c dragged far right stops before the tile that is not draggable
        drag(250, 390);
        // c's centre would reach 390, past pick's 350, yet no swap is reported.
        assertEquals("[b, a, c, pick]", items.toString());

        // photo c dragged to the front passes a and b
        drag(250, 20);
        // c sits in slot 2 with its centre at 250; moving it to 20 passes a's centre at 150 and
        // then b's at 50, reported as two swaps.
        assertEquals("[c, b, a, pick]", items.toString());
        assertSame(photos[2], layout.getChildAt(0));
        assertSame(pick, layout.getChildAt(3));
    }
}
