package com.dormera.composition.widget;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public class MsgViewUtils {
    /**
     * 设置显示大小
     */
    public static void setSize(MsgView v, int size) {
        if (v == null) {
            return;
        }
        // v must sit in a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        lp.width = size;
        lp.height = size;
        v.setLayoutParams(lp);
    }

    /**
     * 显示内容和样式
     * 消息 1-9 单独显示
     * 10-99 显示为数字
     * 100+ 显示为99+
     * 0 个消息 显示为 圆点
     */
    public static void show(MsgView v, int count) {
        if (v == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        v.setVisibility(View.VISIBLE);
        // Zero or a negative count shows a plain 5 dp dot without text or stroke; at density 3
        // that is 15 px square.
        if (count <= 0) {
            v.setStrokeWidth(0);
            v.setText("");
            lp.height = (int) (5 * dm.density);
            lp.width = (int) (5 * dm.density);
            v.setLayoutParams(lp);
        } else {
            // The badge is 18 dp high, 54 px at density 3. One digit also gives an 18 dp width, so
            // it is square.
            lp.height = (int) (18 * dm.density);
            if (count > 0 && count < 10) {
                lp.width = (int) (18 * dm.density);
                v.setText(count + "");
            } else if (count > 9 && count < 100) {
                // -2 is WRAP_CONTENT, so width follows the text plus 6 dp padding on each side.
                lp.width = -2;
                v.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                v.setText(count + "");
            } else {
                lp.width = -2;
                v.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                v.setText("99+");
            }
            v.setLayoutParams(lp);
        }
    }
}
