/*
 * Shows a popup menu with edit and delete rows, reports which row was tapped to a
 * PopupActionListener together with the index given at construction, and then closes. The edit row
 * and view_first are visible only for an author. While the popup shows, the owning activity's
 * window is dimmed to alpha 0.6, and onDismiss sets it back to 1, so both steps work on that same
 * activity window.
 */
package com.dormera.composition.widget;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dormera.composition.R;

public class DownMenuPopup extends x8.a_2 implements View.OnClickListener {
    /**
     * The same value is passed unchanged to both listener callbacks.
     */
    int position = 0;//编辑下拉列表的相对父view的index 修改/删除需要这个参数 确定位置
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so these lookups happen once x8.a_2 is built and the body can use their results.
     */
    RelativeLayout editLayout = (RelativeLayout) g(R.id.rl_edit);
    RelativeLayout deleteLayout = (RelativeLayout) g(R.id.rl_delete);
    View firstView = (View) g(R.id.view_first);
    PopupActionListener listener;
    private Activity activity;

    public DownMenuPopup(Activity activity, int position, PopupActionListener listener, boolean isAuthor) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.listener = listener;
        this.position = position;
        // For a non-author only the delete row stays visible; both rows get this click listener
        // either way.
        editLayout.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
        firstView.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
        editLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_edit_comp_layout);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    protected Animation m() {
        // Puts the results of j and i into one set that shares a decelerating interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(j(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(i());
        return set;
    }

    @Override
    public void showPopupWindow(View anchor) {
        //对齐中间
        setOffsetX(-(getPopupViewWidth() - anchor.getWidth() / 2));
        setOffsetY(anchor.getHeight() / 2);

        //设置背景半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The dim is applied before the base show call and lasts until onDismiss resets alpha.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);

        super.showPopupWindow(anchor);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Any other id calls no callback, but every click still closes the popup below.
        switch (view.getId()) {
            case R.id.rl_edit:
                listener.onEditClicked(position);
                break;
            case R.id.rl_delete:
                listener.onDeleteClicked(position);
                break;
        }
        dismiss();
    }

    public interface PopupActionListener {
        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }

}
