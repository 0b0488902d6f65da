/*
 * Starts one-shot view animations (slides, fades, rotations and scales), each built by a private
 * factory and started directly on the given view. Slide, fade and scale animations carry a
 * VisibilityAnimationListener. It makes the view VISIBLE when an entering animation starts, or
 * INVISIBLE when a leaving one ends, and then clears the animation. Rotations have no listener;
 * they clear any attached animation first, and fill-after keeps their end angle applied. No state
 * is kept between calls, and each call builds a fresh Animation object.
 */
package com.dormera.composition.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    public static void dropIn(View view) {
        // Offsets are fractions of the view's own size, so y going from -1 to 0 starts the view
        // one full height above its place and slides it down to rest; the true flag makes it
        // visible when the slide starts.
        TranslateAnimation translate = createTranslateAnimation(0.0f, 0.0f, -1f, 0.0f, true, view);
        view.startAnimation(translate);
    }

    public static void dropOut(View view) {
        // Moves from rest down by one height of the view; the false flag hides the view once the
        // slide finishes.
        TranslateAnimation translate = createTranslateAnimation(0.0f, 0.0f, 0.0f, 1f, false, view);
        view.startAnimation(translate);
    }

    public static void fadeIn(View view) {
        AlphaAnimation alpha = createAlphaAnimation(view, true);
        view.startAnimation(alpha);
    }

    public static void fadeOut(View view) {

        // Uses the same alpha settings as fadeIn; only the false flag differs, so the view becomes
        // INVISIBLE when the animation ends.
        AlphaAnimation alpha = createAlphaAnimation(view, false);
        view.startAnimation(alpha);
    }

    public static void raiseIn(View view) {
        // Mirror of dropIn: the view starts one height below its place and rises to rest.
        TranslateAnimation translate = createTranslateAnimation(0.0f, 0.0f, 1f, 0.0f, true, view);
        view.startAnimation(translate);
    }

    public static void raiseOut(View view) {

        TranslateAnimation translate = createTranslateAnimation(0.0f, 0.0f, 0.0f, -1f, false, view);
        view.startAnimation(translate);
    }

    public static void rotateDown(View view) {
        // Defaults cancel to false, so the rotation starts at -180 degrees.
        rotateDown(view, false);
    }

    public static void rotateUp(View view) {
        rotateUp(view, false);
    }

    public static void zoomIn(View view, ZoomAnchor zoomAnchor) {
        float x = 0.0f;
        float y = 0.0f;
        // The pivot is a fraction of the view's width and height; LeftTop keeps the (0, 0)
        // defaults.
        switch (zoomAnchor) {
            case Center:
                x = 0.5f;
                y = 0.5f;
                break;
            case RightBottom:
                // No break here: RightBottom falls into LeftBottom, ending with x = 1 and y = 1,
                // the bottom-right corner.
                x = 1f;
            case LeftBottom:
                y = 1f;
                break;
            case RightTop:
                x = 1f;
                break;
            case LeftTop:
                break;

        }
        // Passes false, so the scale runs from full size down to zero and the view is hidden when
        // it ends.
        ScaleAnimation zoom = createScaleAnimation(view, false, x, y);
        view.startAnimation(zoom);
    }

    public static void zoomOut(View view, ZoomAnchor zoomAnchor) {

        float x = 0.0f;
        float y = 0.0f;
        switch (zoomAnchor) {
            case Center:
                x = 0.5f;
                y = 0.5f;
                break;
            case RightBottom:
                x = 1f;
            case LeftBottom:
                y = 1f;
                break;
            case RightTop:
                x = 1f;
                break;
            case LeftTop:
                break;

        }

        // Passes true, so the scale grows from zero to full size and the view is shown when it
        // starts.
        ScaleAnimation zoom = createScaleAnimation(view, true, x, y);
        view.startAnimation(zoom);
    }

    private static void cancelAnimation(View view) {
        // Clears only when an animation is attached; on an idle view this does nothing.
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
    }

    private static AlphaAnimation createAlphaAnimation(View view, boolean to) {
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        // Runs 1000 ms with deceleration; fill-after holds the last alpha until the listener
        // clears the animation at its end.
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setAnimationListener(new VisibilityAnimationListener(view, to));
        return alpha;
    }

    private static RotateAnimation createRotateAnimation(float from, float to) {

        // Pivot is the view's centre, half its width and half its height.
        RotateAnimation rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(350);
        rotate.setFillAfter(true);
        return rotate;
    }

    private static ScaleAnimation createScaleAnimation(View view, boolean to, float xx, float yy) {

        // With to = true both axes scale 0 to 1, with false 1 to 0, about the pivot given as
        // fractions of the view's size.
        ScaleAnimation zoom = new ScaleAnimation(
                to ? 0.0f : 1.0f,
                to ? 1.0f : 0.0f,
                to ? 0.0f : 1.0f,
                to ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF, xx,
                Animation.RELATIVE_TO_SELF, yy);

        zoom.setDuration(200);
        zoom.setFillAfter(true);
        zoom.setAnimationListener(new VisibilityAnimationListener(view, to));
        return zoom;
    }

    private static TranslateAnimation createTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo, boolean to, View view) {
        // All four offsets are RELATIVE_TO_SELF, so 1 means one full width or height of the view.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, xFrom, Animation.RELATIVE_TO_SELF, xTo, Animation.RELATIVE_TO_SELF, yFrom, Animation.RELATIVE_TO_SELF, yTo);
        translate.setDuration(350);
        translate.setFillAfter(true);
        translate.setAnimationListener(new VisibilityAnimationListener(view, to));
        return translate;
    }

    public static void rotateDown(View view, boolean cancel) {
        cancelAnimation(view);
        // cancel picks the start angle, 180 or -180, and both end at 0; for example rotateDown(v)
        // turns from -180 back to 0 over 350 ms about the centre.
        RotateAnimation rotate = createRotateAnimation(cancel ? 180 : (-180), 0.0f);
        view.startAnimation(rotate);
    }

    public static void rotateUp(View view, boolean cancel) {
        cancelAnimation(view);

        // Turns from 0 to -180, or to 180 when cancel is true; fill-after holds that angle until
        // another animation is set.
        RotateAnimation rotate = createRotateAnimation(0.0f, cancel ? 180 : (-180));
        view.startAnimation(rotate);
    }

    /**
     * Ties visibility to an animation's life: the flag decides whether the view is shown at start
     * or hidden at end.
     */
    private static class VisibilityAnimationListener implements Animation.AnimationListener {

        private View view = null;
        private boolean visible;

        public VisibilityAnimationListener(View view, boolean visible) {
            this.view = view;
            this.visible = visible;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The view is hidden before clearAnimation drops the fill-after transform, so it does
            // not flash back at its untransformed place.
            if (!visible) {
                view.setVisibility(View.INVISIBLE);
            }
            view.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

            // Showing the view at start makes an entering animation visible from its first frame
            // even if the view was INVISIBLE or GONE.
            if (visible) {
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Corner or centre used as the scale pivot by zoomIn and zoomOut.
     */
    public enum ZoomAnchor {LeftBottom, RightBottom, LeftTop, RightTop, Center}
}
