// Stands in for BasePopup's BasePopupWindow (razerdp.basepopup, 1.x), under the shortened name
// DownMenuPopup extends: a PopupWindow holding the subclass's view, shown below its anchor at the
// set offsets with the subclass's show animation, closed by a tap outside it. The short members
// are g = findViewById, i = the default fade-in, j = a scale animation, m = the show animation.
package x8;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class a_2 implements PopupWindow.OnDismissListener {

    private static final int ANIMATION_DURATION = 300;

    private final Activity context;
    private final View popupView;
    private final PopupWindow popupWindow;
    private int offsetX;
    private int offsetY;

    public a_2(Activity context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    public abstract View onCreatePopupView();

    /** A view whose click closes the popup, or null. */
    public abstract View getClickToDismissView();

    /** The view the show animation runs on, or null for the whole popup. */
    public abstract View initAnimaView();

    public Animator initShowAnimator() {
        return null;
    }

    protected Animation m() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected View g(int id) {
        return popupView.findViewById(id);
    }

    protected Animation i() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    protected Animation j(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue,
            int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getPopupViewWidth() {
        return popupView.getMeasuredWidth();
    }

    public void showPopupWindow(View anchor) {
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        Animator animator = initShowAnimator();
        Animation animation = m();
        if (animator != null) {
            animator.start();
        } else if (animation != null) {
            View animaView = initAnimaView();
            (animaView != null ? animaView : popupView).startAnimation(animation);
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * This stub closes the popup at once and has no exit animation. BasePopupWindow can play an
     * exit animation before it closes.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
