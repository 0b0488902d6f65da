/*
 * Looks up each view that the ItemHolder of CollectTeacherAdapter needs in an inflated row and
 * stores it in the holder's fields, then clears those fields again on unbind. The constructor
 * fills all nine fields in one pass, and unbind may be called at most once per instance.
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

public class CollectTeacherAdapter$ItemHolder_ViewBinding<T extends CollectTeacherAdapter.ItemHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  public CollectTeacherAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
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

  @Override
  public void unbind() {
    T target = this.target;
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

    // Clearing the target last makes any later unbind call fail at the null check above.
    this.target = null;
  }
}
