package com.dormera.composition.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Fills the buy-time, price, count and background views of a PingDianCardAdapter.ItemHolder, and
 * nulls all four on unbind. A missing id raises an exception naming the field. Calling unbind
 * twice throws, since target is null afterward.
 */
public class PingDianCardAdapter$ItemHolder_ViewBinding<T extends PingDianCardAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public PingDianCardAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_buy_time = null;
    target.tv_price = null;
    target.tv_count = null;
    target.rl_bg = null;

    this.target = null;
  }
}
