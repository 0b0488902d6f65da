/*
 * Binds the month header row's MontHolder in the same way as the plain row holder, with six views
 * instead of five; tv_month is the extra one. The constructor fills the fields from source, and
 * unbind nulls them and the target.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BillListAdapter$MontHolder_ViewBinding<T extends BillListAdapter.MontHolder> implements Unbinder {
  protected T target;

  /**
   * source must contain all six ids with the right classes. If a lookup fails, construction stops,
   * and the fields after it stay unset.
   */
  public BillListAdapter$MontHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_time_format = Utils.findRequiredViewAsType(source, R.id.tv_time_format, "field 'tv_time_format'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title_and_reason = Utils.findRequiredViewAsType(source, R.id.tv_title_and_reason, "field 'tv_title_and_reason'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_month = null;
    target.tv_time_format = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_title_and_reason = null;
    target.sdv_teacher_icon = null;

    this.target = null;
  }
}
