/*
 * Pairs a view with an index and reports the view's current screen rectangle.
 */
package ui.widget;

import android.graphics.RectF;
import android.view.View;

public class ViewBounds {

    public View view;
    public int index;

    public ViewBounds(View view, int i) {
        this.view = view;
        this.index = i;
    }

    /**
     * 返回该 View 在屏幕上的区域; view 为空时返回空区域
     */
    public RectF getRectF() {
        // With no view, the result is an all-zero RectF.
        RectF r = new RectF();
        if (view != null) {
            int[] location = new int[2];
            // Screen coordinates, not coordinates within the parent. A view at (100, 200) that is
            // 50 wide and 30 high gives left 100, top 200, right 150 and bottom 230. Before
            // layout, the width and height are 0.
            view.getLocationOnScreen(location);
            r.left = location[0];
            r.top = location[1];
            r.right = location[0] + view.getWidth();
            r.bottom = location[1] + view.getHeight();
        }
        return r;
    }
}
