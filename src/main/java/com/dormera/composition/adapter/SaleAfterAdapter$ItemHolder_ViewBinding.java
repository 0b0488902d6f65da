package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

/**
 * Assigns the seven view fields of a SaleAfterAdapter.ItemHolder from a row view and clears them
 * on unbind. ButterKnife.bind in the holder finds this class by the holder's binary name. Each
 * lookup casts to the stated type and names the field in the exception thrown for a missing id. A
 * second unbind throws IllegalStateException, because target is already null.
 */
public class SaleAfterAdapter$ItemHolder_ViewBinding<T extends SaleAfterAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public SaleAfterAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_back_status = Utils.findRequiredViewAsType(source, R.id.tv_back_status, "field 'tv_back_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_detail = null;
    target.tv_back_status = null;
    target.tv_price = null;
    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_tip_info = null;
    target.tv_time = null;

    this.target = null;
  }
}
