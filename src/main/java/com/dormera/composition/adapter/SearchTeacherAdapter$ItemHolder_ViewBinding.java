/*
 * Fills the seven view fields of a teacher row holder from the inflated row: avatar, name, status
 * icon, reviewed and pending counts, teaching age and price. unbind sets each of those fields to
 * null and forgets the holder, so the holder's views must not be used afterwards and unbind may
 * run only once.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class SearchTeacherAdapter$ItemHolder_ViewBinding<T extends SearchTeacherAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public SearchTeacherAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has another type.
    target.sdv_teacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdv_teacher'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_tea_status = Utils.findRequiredViewAsType(source, R.id.iv_tea_status, "field 'iv_tea_status'", ImageView.class);
    target.tv_already_com = Utils.findRequiredViewAsType(source, R.id.tv_already_com, "field 'tv_already_com'", TextView.class);
    target.tv_un_com = Utils.findRequiredViewAsType(source, R.id.tv_un_com, "field 'tv_un_com'", TextView.class);
    target.tv_teach_age = Utils.findRequiredViewAsType(source, R.id.tv_teach_age, "field 'tv_teach_age'", TextView.class);
    target.tv_comment_price = Utils.findRequiredViewAsType(source, R.id.tv_comment_price, "field 'tv_comment_price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target signals a repeated unbind, which is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdv_teacher = null;
    target.tv_teacher_name = null;
    target.iv_tea_status = null;
    target.tv_already_com = null;
    target.tv_un_com = null;
    target.tv_teach_age = null;
    target.tv_comment_price = null;

    this.target = null;
  }
}
