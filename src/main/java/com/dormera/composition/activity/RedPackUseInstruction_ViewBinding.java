/*
 * Binds RedPackUseInstruction's title text and order_title view and forwards rl_back clicks to its
 * onClick; unbind nulls both fields, removes the click listener and refuses a second call.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class RedPackUseInstruction_ViewBinding<T extends RedPackUseInstruction> implements Unbinder {
  protected T target;

  private View viewRlBack;

  public RedPackUseInstruction_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.order_title = Utils.findRequiredView(source, R.id.order_title, "field 'order_title'");
    // rl_back is only a click target, not a field, so the view is stored here just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.order_title = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    this.target = null;
  }
}
