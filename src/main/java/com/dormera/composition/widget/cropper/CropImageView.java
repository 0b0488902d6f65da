/*
 * Displays an image scaled to fit inside the view and draws an adjustable crop window over it,
 * then cuts the matching pixels out of the source bitmap. The window is a single RectF held in
 * view coordinates, in the same space that imageRect returns. onLayout sets the window up,
 * onTouchEvent and the pinch listener change it, clampWindow keeps it on the image, and onDraw
 * paints it. getCroppedImage maps the window back through the inverse of the image matrix to get
 * bitmap pixels. A new bitmap empties the window, so the next layout pass places a fresh window on
 * it.
 */
package com.dormera.composition.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image with a crop window over it. A corner dragged resizes the window, a drag inside
 * moves it, and with multi-touch on a pinch resizes it about its centre; the window stays on the
 * image. getCroppedImage cuts the window's part out of the bitmap.
 */
public class CropImageView extends ImageView {

    /**
     * onDraw draws the two vertical and two horizontal third lines only when this is ON; OFF is
     * the starting value.
     */
    public enum Guidelines {
        OFF, ON
    }

    /**
     * 裁剪结果：裁剪后图片文件的 uri，或失败的原因
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    /**
     * Crop window in view pixels, padding included; it stays empty until the first layout that has
     * a drawable.
     */
    private final RectF window = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint();
    private final Paint shadePaint = new Paint();
    /**
     * How close a touch must be to a corner, in pixels, to grab it (24 dp); half of it is also the
     * length of each drawn corner mark.
     */
    private final float touchRadius;
    /**
     * Smallest width and height, in pixels (40 dp), that a corner drag or a pinch can leave.
     */
    private final float minSize;
    private Guidelines guidelines = Guidelines.OFF;
    /**
     * Off by default, which leaves pinches unhandled and lets every pointer event go through the
     * single-finger path.
     */
    private boolean multiTouchEnabled;
    private final ScaleGestureDetector scaleDetector;
    //0-3 拖动的角（左上、右上、右下、左下），4 移动整个裁剪框，-1 无
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xAAFFFFFF);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setColor(0xFFFFFFFF);
        guidePaint.setColor(0x80FFFFFF);
        guidePaint.setStrokeWidth(density);
        shadePaint.setColor(0x88000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales the window about its centre, so both opposite edges move. For example, a
                // 300 px wide window with factor 1.2 becomes 360 px wide. A factor that would go
                // below minSize stops at minSize.
                float f = detector.getScaleFactor();
                float cx = window.centerX();
                float cy = window.centerY();
                float hw = Math.max(minSize, window.width() * f) / 2;
                float hh = Math.max(minSize, window.height() * f) / 2;
                window.set(cx - hw, cy - hh, cx + hw, cy + hh);
                // Clamping follows the resize because growing about the centre can push edges past
                // the image.
                clampWindow();
                invalidate();
                return true;
            }
        });
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setBorderLineColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderCornerColor(int color) {
        cornerPaint.setColor(color);
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    /**
     * 图片在本 view 中显示的区域
     */
    private RectF imageRect() {
        RectF rect = new RectF();
        if (getDrawable() != null) {
            rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            // The image matrix maps the drawable's intrinsic bounds to where ImageView draws them.
            // The padding offset is added because ImageView applies that matrix inside the padded
            // content area. With no drawable the rect stays empty.
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF image = imageRect();
        // The window is reset only when it is empty (a new bitmap) or the layout changed;
        // otherwise the user's window survives relayout. The reset leaves a tenth of the image as
        // margin on each side: a 1000×800 image gets an 800×640 window, inset 100 and 80.
        if (window.isEmpty() || changed) {
            window.set(image);
            window.inset(image.width() / 10, image.height() / 10);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Emptying the window before requestLayout makes the next onLayout place a fresh window on
        // the new bitmap.
        window.setEmpty();
        super.setImageBitmap(bm);
        requestLayout();
    }

    /**
     * Shrinks the window to fit the image first, then shifts it back inside. Because of that
     * order, one offset is enough. Example: with the image spanning 0–500 and the window -20–180,
     * dx = 20 - 0, so the window moves to 0–200 without changing size.
     */
    private void clampWindow() {
        RectF image = imageRect();
        if (window.width() > image.width()) window.right = window.left + image.width();
        if (window.height() > image.height()) window.bottom = window.top + image.height();
        float dx = Math.max(0, image.left - window.left) - Math.max(0, window.right - image.right);
        float dy = Math.max(0, image.top - window.top) - Math.max(0, window.bottom - image.bottom);
        window.offset(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While two or more fingers are down, the detector alone handles the gesture. dragging is
        // cleared so that a finger left behind after the pinch moves nothing until a new
        // ACTION_DOWN. lastX and lastY are not updated on this path.
        if (multiTouchEnabled) {
            scaleDetector.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                dragging = -1;
                return true;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                // A touch inside the window moves it. A touch within touchRadius of a corner takes
                // priority over that, and when two corners are both in range the later index in
                // the loop wins.
                dragging = window.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchRadius) {
                        dragging = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                RectF image = imageRect();
                // The change is measured from the previous event. lastX and lastY are stored at
                // the end of every single-pointer event, ACTION_DOWN included.
                float dx = x - lastX;
                float dy = y - lastY;
                if (dragging == 4) {
                    window.offset(dx, dy);
                    clampWindow();
                } else if (dragging >= 0) {
                    // Corners 0 and 3 move the left edge and corners 1 and 2 move the right edge.
                    // The top/bottom split below works the same way, so each corner moves one
                    // vertical and one horizontal edge.
                    if (dragging == 0 || dragging == 3) {
                        // The left edge stays between image.left and right - minSize. Example:
                        // with right at 300 and minSize 40, dragging left to 290 stops it at 260.
                        window.left = Math.max(image.left, Math.min(window.left + dx, window.right - minSize));
                    } else {
                        window.right = Math.min(image.right, Math.max(window.right + dx, window.left + minSize));
                    }
                    if (dragging == 0 || dragging == 1) {
                        window.top = Math.max(image.top, Math.min(window.top + dy, window.bottom - minSize));
                    } else {
                        window.bottom = Math.min(image.bottom, Math.max(window.bottom + dy, window.top + minSize));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * 裁剪框内的那部分图片
     */
    public Bitmap getCroppedImage() {
        // Requires the drawable to be a BitmapDrawable, as set by setImageBitmap; any other
        // drawable fails this cast.
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF crop = new RectF(window);
        // The padding that imageRect added is removed before the inverse matrix takes the window
        // into bitmap pixels.
        crop.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(crop);
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        // Rounded edges are clamped to the bitmap. Example: a 2000 px wide bitmap shown at scale
        // 0.5 with the window at view x 100–400 gives left 200 and width 600. If the window ran
        // past the right edge, the width would be cut to 2000 - left.
        int width = Math.min(bitmap.getWidth() - left, Math.round(crop.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(crop.height()));
        // A width and height of at least one pixel keep createBitmap from receiving a zero or
        // negative size.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        // Four rectangles shade everything outside the window without overlapping: a full-width
        // band above it, a full-width band below it, and the two side pieces between them.
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                // i = 1 and 2 place the lines at one third and two thirds of the window's width
                // and height.
                float gx = window.left + window.width() * i / 3;
                float gy = window.top + window.height() * i / 3;
                canvas.drawLine(gx, window.top, gx, window.bottom, guidePaint);
                canvas.drawLine(window.left, gy, window.right, gy, guidePaint);
            }
        }
        canvas.drawRect(window, borderPaint);
        // Each corner gets two strokes, half of touchRadius long, running inward along its two
        // edges.
        float c = touchRadius / 2;
        canvas.drawLine(window.left, window.top, window.left + c, window.top, cornerPaint);
        canvas.drawLine(window.left, window.top, window.left, window.top + c, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right - c, window.top, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right, window.top + c, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right - c, window.bottom, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right, window.bottom - c, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left + c, window.bottom, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left, window.bottom - c, cornerPaint);
    }
}
