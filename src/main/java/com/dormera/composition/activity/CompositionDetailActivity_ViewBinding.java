/*
 * Connects CompositionDetailActivity's annotated fields and its onClick handler to views inside a
 * given root. The constructor looks up each id, assigns the fields and wires click listeners for
 * rl_right_img and rl_back; unbind reverses all of it. The two clicked views are kept in private
 * fields so that unbind can detach their listeners.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CompositionDetailActivity_ViewBinding<T extends CompositionDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to reject a second call.
   */
  protected T target;

  private View rightImgView;
  private View backView;

  public CompositionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // One lookup serves both the field and the click handler, so the same view is cast for
    // rl_right_img and also kept as rightImgView.
    View view = Utils.findRequiredView(source, R.id.rl_right_img, "field 'rl_right_img' and method 'onClick'");
    target.rl_right_img = Utils.castView(view, R.id.rl_right_img, "field 'rl_right_img'", RelativeLayout.class);
    rightImgView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick, which dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_type = Utils.findRequiredViewAsType(source, R.id.tv_comp_type, "field 'tv_comp_type'", TextView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // The activity has no field for rl_back, so backView is the only reference to it that unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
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
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_right = null;
    target.rl_right_img = null;
    target.tv_title = null;
    target.tv_comp_title = null;
    target.tv_comp_type = null;
    target.tv_author_name = null;
    target.tv_class = null;
    target.tv_content = null;
    target.title_layout = null;

    // The listeners are detached so these views stop referencing the activity through the
    // anonymous listeners.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, which marks the binding as released.
    this.target = null;
  }
}
