package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

/**
 * Binds the time, title, teacher-name and avatar views of a MyCommentListAdapter.ItemHolder and
 * nulls them on unbind. Each lookup casts to the stated class and names the field in the exception
 * raised when an id is missing. After the first unbind, target is null, so a repeat call throws
 * IllegalStateException.
 */
public class MyCommentListAdapter$ItemHolder_ViewBinding<T extends MyCommentListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public MyCommentListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_title_and_version = Utils.findRequiredViewAsType(source, R.id.tv_title_and_version, "field 'tv_title_and_version'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_comment_time = null;
    target.tv_title_and_version = null;
    target.tv_teacher_name = null;
    target.sdv_teacher_icon = null;

    this.target = null;
  }
}
