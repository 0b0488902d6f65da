/*
 * Binds the six view fields of a UnCommentAdapter.ItemHolder, which are the teacher icon, teacher
 * name, tip, time and two action texts, to views under the inflated row. unbind clears them once
 * and drops the target. The adapter sets click listeners on the two action views right after
 * binding, so they must be found here.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class UnCommentAdapter$ItemHolder_ViewBinding<T extends UnCommentAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public UnCommentAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when un_comment_item_layout lacks the id or holds a different widget
    // class under it.
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_request_back = Utils.findRequiredViewAsType(source, R.id.tv_request_back, "field 'tv_request_back'", TextView.class);
    target.tv_change_teacher = Utils.findRequiredViewAsType(source, R.id.tv_change_teacher, "field 'tv_change_teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_tip_info = null;
    target.tv_time = null;
    target.tv_request_back = null;
    target.tv_change_teacher = null;

    this.target = null;
  }
}
