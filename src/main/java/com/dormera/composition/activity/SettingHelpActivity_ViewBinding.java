/*
 * Binds SettingHelpActivity's title text and its order_title view, and routes the back button to
 * the activity's onClick; unbind reverses these steps. Only the back view gets a listener, so it
 * is the only view held in a field for unbind to clear.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SettingHelpActivity_ViewBinding<T extends SettingHelpActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public SettingHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.order_title = Utils.findRequiredView(source, R.id.order_title, "field 'order_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.order_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
