/*
 * Binds the eight view fields of a TeacherGoodsServerFragAdapter.ItemImageAndTextHolder, which are
 * the container layout, three texts, a rotated score and three image views, to views under source.
 * unbind later clears them. Lookup and clearing follow one fixed field list, so a field added to
 * the holder needs a line in both the constructor and unbind.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.widget.RotateTextView;

public class TeacherGoodsServerFragAdapter$ItemImageAndTextHolder_ViewBinding<T extends TeacherGoodsServerFragAdapter.ItemImageAndTextHolder> implements Unbinder {
  protected T target;

  public TeacherGoodsServerFragAdapter$ItemImageAndTextHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the found view is not of the requested class,
    // so the layout this holder wraps must provide all eight ids.
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    target.tv_comp_grade = Utils.findRequiredViewAsType(source, R.id.tv_comp_grade, "field 'tv_comp_grade'", TextView.class);
    // Here tv_score is requested as a RotateTextView, while the other two holders expect a
    // HandWriteTextView under the same id, so this holder needs a layout that uses the rotated
    // widget.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", RotateTextView.class);
    target.rl_teacher_server_item = Utils.findRequiredViewAsType(source, R.id.rl_teacher_server_item, "field 'rl_teacher_server_item'", RelativeLayout.class);
    target.sdv_image1 = Utils.findRequiredViewAsType(source, R.id.sdv_image1, "field 'sdv_image1'", SimpleDraweeView.class);
    target.sdv_image2 = Utils.findRequiredViewAsType(source, R.id.sdv_image2, "field 'sdv_image2'", SimpleDraweeView.class);
    target.sdv_image3 = Utils.findRequiredViewAsType(source, R.id.sdv_image3, "field 'sdv_image3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.tv_comp_grade = null;
    target.tv_score = null;
    target.rl_teacher_server_item = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;

    this.target = null;
  }
}
