/*
 * Holds placement data: either x/y offsets alone, or offsets relative to an anchor view,
 * optionally with RelativeLayout params.
 */
package ui.widget;

import android.view.View;
import android.widget.RelativeLayout;

public class LayoutSpec {

    /**
     * Every constructor overwrites both offsets, so MAX_VALUE only shows if a constructor changes.
     */
    public int offsetX = Integer.MAX_VALUE;
    public int offsetY = Integer.MAX_VALUE;
    public View anchorView;
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * Only the second and third ints are stored, as the offsets; anchorView and layoutParams stay
     * null.
     */
    public LayoutSpec(int i, int i2, int i3) {
        this.offsetX = i2;
        this.offsetY = i3;
    }

    public LayoutSpec(View view, int i, int i2) {
        this.anchorView = view;
        this.offsetX = i;
        this.offsetY = i2;
    }

    public LayoutSpec(View anchorView, int i, int i2, RelativeLayout.LayoutParams layoutParams) {
        this.anchorView = anchorView;
        this.offsetX = i;
        this.offsetY = i2;
        this.layoutParams = layoutParams;
    }
}
