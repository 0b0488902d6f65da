/*
 * Binds the eight view fields of a TeacherGoodsServerFragAdapter.ItemImageHolder, which are title,
 * score, nickname, grade, time and three image views, to views under the inflated image row.
 * unbind clears them and the target. The adapter's bindImageItem and bindImages then read these
 * fields on every bind, so each must be non-null while the row is in use.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.widget.HandWriteTextView;

public class TeacherGoodsServerFragAdapter$ItemImageHolder_ViewBinding<T extends TeacherGoodsServerFragAdapter.ItemImageHolder> implements Unbinder {
  protected T target;

  public TeacherGoodsServerFragAdapter$ItemImageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    // The score view must be a HandWriteTextView in the image row layout, or the cast check inside
    // findRequiredViewAsType throws.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", HandWriteTextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_comp_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_time, "field 'tv_comp_time'", TextView.class);
    // All three image views are required even when an entry has fewer images, because the adapter
    // only hides unused ones with GONE and never leaves them out of the layout.
    target.sdv_image1 = Utils.findRequiredViewAsType(source, R.id.sdv_image1, "field 'sdv_image1'", SimpleDraweeView.class);
    target.sdv_image2 = Utils.findRequiredViewAsType(source, R.id.sdv_image2, "field 'sdv_image2'", SimpleDraweeView.class);
    target.sdv_image3 = Utils.findRequiredViewAsType(source, R.id.sdv_image3, "field 'sdv_image3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_score = null;
    target.tv_nickName = null;
    target.tv_grade = null;
    target.tv_comp_time = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;

    this.target = null;
  }
}
