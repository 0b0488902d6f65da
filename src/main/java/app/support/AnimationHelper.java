/*
 * Fades a view in or out with an AlphaAnimation whose duration and start delay are given in
 * milliseconds.
 */
package app.support;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 下拉面板的淡入淡出：可见性立即改变，动画随后播放。
 */
public class AnimationHelper {

    public void fadeIn(View view, int duration, int startOffset) {
        // The view is made visible before the animation starts, so it is drawn rising from alpha
        // 0.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(createAlphaAnimation(0.0f, 1.0f, duration, startOffset));
    }

    public void fadeOut(View view, int duration, int startOffset) {
        view.startAnimation(createAlphaAnimation(1.0f, 0.0f, duration, startOffset));
        view.setVisibility(View.GONE);
    }

    private AlphaAnimation createAlphaAnimation(float from, float to, int duration, int startOffset) {
        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setDuration(duration);
        // startOffset delays the start; for example, a duration of 300 and an offset of 100 run
        // from 100 ms to 400 ms.
        alpha.setStartOffset(startOffset);
        return alpha;
    }
}
