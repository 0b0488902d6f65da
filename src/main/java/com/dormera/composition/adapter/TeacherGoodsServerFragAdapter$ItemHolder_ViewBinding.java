/*
 * Binds the six view fields of a TeacherGoodsServerFragAdapter.ItemHolder to views found under a
 * row's root view, and clears them again. The constructor looks up each id in source and stores
 * the cast view in the holder. unbind nulls those same fields and drops the target, so a second
 * call throws.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.HandWriteTextView;

public class TeacherGoodsServerFragAdapter$ItemHolder_ViewBinding<T extends TeacherGoodsServerFragAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public TeacherGoodsServerFragAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or the view has
    // another type, so the row layout must contain every id bound here with the matching widget
    // class.
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", HandWriteTextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_comp_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_time, "field 'tv_comp_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.tv_grade = null;
    target.tv_score = null;
    target.tv_nickName = null;
    target.tv_comp_time = null;

    this.target = null;
  }
}
