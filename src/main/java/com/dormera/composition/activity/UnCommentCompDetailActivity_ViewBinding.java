/*
 * Connects an UnCommentCompDetailActivity to its layout. The constructor looks up each bound view
 * by id, checks its type and stores it in the matching activity field. It then routes clicks on
 * the expand row and the back view to the activity's onClick. unbind clears all those fields and
 * both listeners once, so the views and the activity stop referring to each other.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class UnCommentCompDetailActivity_ViewBinding<T extends UnCommentCompDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set on the expand row and the back view.
     */
    private View viewLlExpand;

    private View viewRlBack;

    public UnCommentCompDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at once, naming the field, when the id is missing from source or the
        // view has the wrong type, so a layout change that drops or retypes a view shows up here
        // rather than as a later null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", ScrollView.class);
        target.rl_ask = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'rl_ask'", LinearLayout.class);
        target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_draft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tv_draft'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_comp_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'", TextView.class);
        target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
        target.tv_fold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tv_fold'", TextView.class);
        target.tv_unfold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tv_unfold'", TextView.class);
        target.iv_expand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
        target.sdv_image1 = Utils.findRequiredViewAsType(source, R.id.sdv_image1, "field 'sdv_image1'", SimpleDraweeView.class);
        target.sdv_image2 = Utils.findRequiredViewAsType(source, R.id.sdv_image2, "field 'sdv_image2'", SimpleDraweeView.class);
        target.sdv_image3 = Utils.findRequiredViewAsType(source, R.id.sdv_image3, "field 'sdv_image3'", SimpleDraweeView.class);
        target.tv_nick_name_l = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_l, "field 'tv_nick_name_l'", TextView.class);
        // view_line1, view_line2 and title_layout are used only as plain Views, so they are looked
        // up without a type check.
        target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
        target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
        // ll_expand is looked up once and serves as both a field and a click target, so its
        // description names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.ll_expand, "field 'll_expand' and method 'onClick'");
        target.ll_expand = Utils.castView(view, R.id.ll_expand, "field 'll_expand'", LinearLayout.class);
        viewLlExpand = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before
        // target.onClick sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
        // rl_back has no field in the activity, so its view is kept only in viewRlBack.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.sv_container = null;
        target.rl_ask = null;
        target.tv_comp_title = null;
        target.tv_nick_name = null;
        target.tv_draft = null;
        target.tv_class = null;
        target.tv_comp_upload_time = null;
        target.tv_expand = null;
        target.tv_fold = null;
        target.tv_unfold = null;
        target.iv_expand = null;
        target.sdv_image1 = null;
        target.sdv_image2 = null;
        target.sdv_image3 = null;
        target.tv_nick_name_l = null;
        target.view_line1 = null;
        target.view_line2 = null;
        target.ll_expand = null;
        target.ll_img = null;
        target.title_layout = null;
        target.tv_content = null;

        // Removing the listeners breaks the link from each view to the activity, which every
        // listener holds through target.
        viewLlExpand.setOnClickListener(null);
        viewLlExpand = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;

        this.target = null;
    }
}
