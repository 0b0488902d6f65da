/*
 * Binds the nine views of a teacher row to the row holder, including a check box and the layout
 * around it. The constructor finds each view by id in the inflated row and fails if one is missing
 * or of a different type. unbind clears every field and the target reference, so the holder no
 * longer keeps the row's views.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class EditCollectTeacherAdapter$ItemHolder_ViewBinding<T extends EditCollectTeacherAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public EditCollectTeacherAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sdv_teacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdv_teacher'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_already_com = Utils.findRequiredViewAsType(source, R.id.tv_already_com, "field 'tv_already_com'", TextView.class);
    target.tv_un_com = Utils.findRequiredViewAsType(source, R.id.tv_un_com, "field 'tv_un_com'", TextView.class);
    target.tv_teach_age = Utils.findRequiredViewAsType(source, R.id.tv_teach_age, "field 'tv_teach_age'", TextView.class);
    target.tv_comment_price = Utils.findRequiredViewAsType(source, R.id.tv_comment_price, "field 'tv_comment_price'", TextView.class);
    // The layout around the check box is bound separately so the adapter can make that whole area
    // clickable.
    target.rl_check_box = Utils.findRequiredViewAsType(source, R.id.rl_check_box, "field 'rl_check_box'", RelativeLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdv_teacher = null;
    target.tv_teacher_name = null;
    target.tv_grade = null;
    target.tv_already_com = null;
    target.tv_un_com = null;
    target.tv_teach_age = null;
    target.tv_comment_price = null;
    target.rl_check_box = null;
    target.cb_select = null;

    this.target = null;
  }
}
