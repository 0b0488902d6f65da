/*
 * Binds BannerContentActivity's view fields to views found by id in source and sends clicks on the
 * back button to the activity's onClick; unbind undoes both. Each lookup throws if the id is
 * missing or the view has the wrong type, and the back view is kept so its listener can be
 * detached later.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BannerContentActivity_ViewBinding<T extends BannerContentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View rlBackView;

  public BannerContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_content = null;
    target.tv_title = null;
    target.tv_comp_title = null;
    target.title_layout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
