/*
 * Binds the five views of a commented-list row to its holder. The constructor looks up each one by
 * id in the inflated row and fails if any is absent or of the wrong type. unbind clears all five
 * fields and forgets the holder.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class CommentedAdapter$ItemHolder_ViewBinding<T extends CommentedAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public CommentedAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_go_comment = Utils.findRequiredViewAsType(source, R.id.tv_go_comment, "field 'tv_go_comment'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_go_comment = null;
    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_tip_info = null;
    target.tv_time = null;

    this.target = null;
  }
}
