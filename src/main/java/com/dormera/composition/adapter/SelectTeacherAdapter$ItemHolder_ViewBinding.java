/*
 * Connects a SelectTeacherAdapter.ItemHolder to the nine views of a teacher row: the constructor
 * finds each one by id in the row and stores it in the matching holder field, and unbind nulls
 * every field and then the target.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class SelectTeacherAdapter$ItemHolder_ViewBinding<T extends SelectTeacherAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public SelectTeacherAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view is of
    // a different type, so the row layout has to contain all nine ids.
    target.sdv_teacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdv_teacher'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_tea_status = Utils.findRequiredViewAsType(source, R.id.iv_tea_status, "field 'iv_tea_status'", ImageView.class);
    target.tv_already_com = Utils.findRequiredViewAsType(source, R.id.tv_already_com, "field 'tv_already_com'", TextView.class);
    target.tv_un_com = Utils.findRequiredViewAsType(source, R.id.tv_un_com, "field 'tv_un_com'", TextView.class);
    target.tv_teach_age = Utils.findRequiredViewAsType(source, R.id.tv_teach_age, "field 'tv_teach_age'", TextView.class);
    target.tv_comment_price = Utils.findRequiredViewAsType(source, R.id.tv_comment_price, "field 'tv_comment_price'", TextView.class);
    target.rl_check_box = Utils.findRequiredViewAsType(source, R.id.rl_check_box, "field 'rl_check_box'", RelativeLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once unbind has run the target is null, so a repeated call throws here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdv_teacher = null;
    target.tv_teacher_name = null;
    target.iv_tea_status = null;
    target.tv_already_com = null;
    target.tv_un_com = null;
    target.tv_teach_age = null;
    target.tv_comment_price = null;
    target.rl_check_box = null;
    target.cb_select = null;

    this.target = null;
  }
}
