/*
 * Assembles a dialog view from CircleParams through DefaultDialogViewBuilder. createView builds
 * the root, adds a title when c is set, then builds one content kind chosen by the first of d, g,
 * h or i that is non-null, plus buttons driven by e and f. refreshView updates the existing parts
 * and can replay an animation.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mylhyl.circledialog.params.CircleParams;

import com.mylhyl.circledialog.view.DefaultDialogViewBuilder;

public class DialogViewCreator {
    private CircleParams params;
    private Context context;
    private DialogViewBuilder viewBuilder;

    public DialogViewCreator(Context context, CircleParams params) {
        this.context = context;
        this.params = params;
        // The builder is fixed at construction, so every step here goes to the default
        // implementation.
        this.viewBuilder = new DefaultDialogViewBuilder(context, params);
    }

    /**
     * Branches are checked in the order d, g, h, i, and only the first non-null one is built; if
     * all four are null, no content is added. The g branch adds its buttons through
     * buildItemsButton, not buildButtons.
     */
    private void buildContent() {
        if (params.d != null) {//文本
            viewBuilder.buildText();
            buildButtons();
        } else if (params.g != null) {//条目
            viewBuilder.buildItems();
            if (params.f != null || params.e != null) {
                viewBuilder.buildItemsButton();
            }
        } else if (params.h != null) {//进度
            viewBuilder.buildProgress();
            buildButtons();
        } else if (params.i != null) {//输入框
            viewBuilder.buildInput();
            buildButtons();
            viewBuilder.regInputListener();
        }
    }

    private void buildButtons() {
        // Both e and f set gives the multiple-button layout; exactly one set gives a single
        // button; neither set adds no buttons.
        if (params.f != null && params.e != null) {
            viewBuilder.buildMultipleButton();
        } else if (params.f != null || params.e != null) {
            viewBuilder.buildSingleButton();
        }
    }

    private void buildTitle() {
        if (params.c != null)
            viewBuilder.buildTitle();
    }

    private void buildRoot() {
        viewBuilder.buildRoot();
    }

    private View getView() {
        return viewBuilder.getView();
    }

    public View createView() {
        buildRoot();
        buildTitle();
        buildContent();
        return getView();
    }

    public void refreshView() {
        viewBuilder.refreshText();
        viewBuilder.refreshItems();
        viewBuilder.refreshProgress();

        // b.h is passed to loadAnimation as a resource id, and 0 skips the animation. Posting
        // queues the start on the view's UI thread instead of running it inside this call.
        if (params.b.h != 0 && getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(context, params.b.h);
                    if (animation != null)
                        getView().startAnimation(animation);
                }
            });
        }
    }
}
