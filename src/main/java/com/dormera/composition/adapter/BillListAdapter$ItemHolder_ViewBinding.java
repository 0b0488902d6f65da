/*
 * Binds the five views of a BillListAdapter.ItemHolder to the holder's fields, and clears them
 * again on request. The constructor looks up each view by id inside the row's root view. unbind
 * nulls every field and then the target, so a binding can be cleared once only.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BillListAdapter$ItemHolder_ViewBinding<T extends BillListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType fails when the id is absent from source or the view is not of the
   * given class. The quoted field string names the field in that error.
   */
  public BillListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_time_format = Utils.findRequiredViewAsType(source, R.id.tv_time_format, "field 'tv_time_format'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", ImageView.class);
    target.tv_title_and_reason = Utils.findRequiredViewAsType(source, R.id.tv_title_and_reason, "field 'tv_title_and_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time_format = null;
    target.tv_time = null;
    target.tv_price = null;
    target.sdv_teacher_icon = null;
    target.tv_title_and_reason = null;

    this.target = null;
  }
}
