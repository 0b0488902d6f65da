/*
 * Connects a ValidiRedPackAdapter.ItemHolder to one row. The constructor finds the amount, time
 * and title views by id and stores them in the holder, and unbind sets those fields back to null.
 * A binding can be cleared only once; a second call throws because target is already null.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class ValidiRedPackAdapter$ItemHolder_ViewBinding<T extends ValidiRedPackAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public ValidiRedPackAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_red_pack_time = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_time, "field 'tv_red_pack_time'", TextView.class);
    target.tv_red_pack_title = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_title, "field 'tv_red_pack_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_red_pack_time = null;
    target.tv_red_pack_title = null;

    this.target = null;
  }
}
