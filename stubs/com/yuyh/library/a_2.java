// Stands in for EasyGuide (com.yuyh.library, EasyGuideView) under the shortened names GuideHelper
// uses (a_2 = EasyGuide, c_2 = its Builder): a layer over the activity that dims the screen, leaves
// the highlighted views' places clear (shape 0 circle, 1 rectangle, 2 oval), shows the tip views at
// the given places and closes on a tap (passing a tap on a highlighted view on to it if asked).
package com.yuyh.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.highlight.HighlightListener;

public class a_2 {

    private static final int DIM_COLOR = 0xb3000000;

    private final Activity activity;
    private final List<View> areas;
    private final List<Integer> shapes;
    private final List<View> tips;
    private final List<RelativeLayout.LayoutParams> tipParams;
    private final boolean performViewClick;
    private HighlightListener listener;
    private GuideLayer layer;

    private a_2(c_2 builder) {
        activity = builder.activity;
        areas = builder.areas;
        shapes = builder.shapes;
        tips = builder.tips;
        tipParams = builder.tipParams;
        performViewClick = builder.performViewClick;
    }

    public void setOnStateChangedListener(HighlightListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        layer = new GuideLayer(activity);
        for (int i = 0; i < tips.size(); i++) {
            layer.addView(tips.get(i), tipParams.get(i));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        layer.removeAllViews();
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private RectF areaOf(View area) {
        int[] areaLocation = new int[2];
        int[] layerLocation = new int[2];
        area.getLocationOnScreen(areaLocation);
        layer.getLocationOnScreen(layerLocation);
        float left = areaLocation[0] - layerLocation[0];
        float top = areaLocation[1] - layerLocation[1];
        return new RectF(left, top, left + area.getWidth(), top + area.getHeight());
    }

    private class GuideLayer extends RelativeLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(DIM_COLOR);
            for (int i = 0; i < areas.size(); i++) {
                RectF rect = areaOf(areas.get(i));
                switch (shapes.get(i)) {
                    case 0:
                        float radius = Math.max(rect.width(), rect.height()) / 2;
                        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
                        break;
                    case 2:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (View area : areas) {
                    if (areaOf(area).contains(event.getX(), event.getY())) {
                        if (performViewClick) {
                            area.performClick();
                        }
                        if (listener != null) {
                            listener.onHeightlightViewClick(area);
                        }
                        break;
                    }
                }
                dismiss();
            }
            return true;
        }
    }

    public static class c_2 {
        private final Activity activity;
        private final List<View> areas = new ArrayList<>();
        private final List<Integer> shapes = new ArrayList<>();
        private final List<View> tips = new ArrayList<>();
        private final List<RelativeLayout.LayoutParams> tipParams = new ArrayList<>();
        private boolean performViewClick;

        public c_2(Activity activity) {
            this.activity = activity;
        }

        public c_2 addHightArea(View view, int shape) {
            areas.add(view);
            shapes.add(shape);
            return this;
        }

        /** Puts the tip view at (x, y) of the layer. */
        public c_2 addView(View view, int x, int y, RelativeLayout.LayoutParams params) {
            params.leftMargin = x;
            params.topMargin = y;
            tips.add(view);
            tipParams.add(params);
            return this;
        }

        public c_2 performViewClick(boolean performViewClick) {
            this.performViewClick = performViewClick;
            return this;
        }

        public a_2 build() {
            return new a_2(this);
        }
    }
}
