/*
 * Looks up the six views of a BuyCardAdapter.ItemHolder in its row and assigns them to the
 * holder's fields; two of them are RelativeLayouts. unbind nulls those fields and the target, and
 * it throws IllegalStateException if called a second time.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BuyCardAdapter$ItemHolder_ViewBinding<T extends BuyCardAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing or the view is of another class. The fields after a
   * failed lookup stay unset.
   */
  public BuyCardAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.rl_buy_btn = Utils.findRequiredViewAsType(source, R.id.rl_buy_btn, "field 'rl_buy_btn'", RelativeLayout.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_validate_num = Utils.findRequiredViewAsType(source, R.id.tv_validate_num, "field 'tv_validate_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_old_price = null;
    target.rl_buy_btn = null;
    target.rl_img = null;
    target.tv_count = null;
    target.tv_new_price = null;
    target.tv_validate_num = null;

    this.target = null;
  }
}
