/*
 * Binds the single image view of the teacher list's header row into a
 * SearchTeacherAdapter.ImageItemHolder and releases it on unbind; calling unbind twice throws
 * IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class SearchTeacherAdapter$ImageItemHolder_ViewBinding<T extends SearchTeacherAdapter.ImageItemHolder> implements Unbinder {
  protected T target;

  public SearchTeacherAdapter$ImageItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view is not a SimpleDraweeView.
    target.iv_upload_comp = Utils.findRequiredViewAsType(source, R.id.iv_upload_comp, "field 'iv_upload_comp'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_upload_comp = null;

    this.target = null;
  }
}
