/*
 * Connects an UnValidiRedPackAdapter.ItemHolder to the views of one red packet row. The
 * constructor looks up six views by id in the row and stores them in the holder's fields, and
 * unbind later clears those fields. ButterKnife.bind, called from the holder, finds this class by
 * its name.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class UnValidiRedPackAdapter$ItemHolder_ViewBinding<T extends UnValidiRedPackAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public UnValidiRedPackAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. If it does not, the quoted field
    // name is used in the error that is raised.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_red_pack_time = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_time, "field 'tv_red_pack_time'", TextView.class);
    target.tv_red_pack_title = Utils.findRequiredViewAsType(source, R.id.tv_red_pack_title, "field 'tv_red_pack_title'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.ll_bg = null;
    target.tv_red_pack_time = null;
    target.tv_red_pack_title = null;
    target.iv_status = null;
    target.tv_unit = null;

    this.target = null;
  }
}
