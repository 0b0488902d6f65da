/*
 * Finds the single text view of CommContentAdapter's FirstViewHolder in an inflated cell and
 * stores it in the holder. unbind clears it, and a second unbind throws because the target is
 * already null.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CommContentAdapter$FirstViewHolder_ViewBinding<T extends CommContentAdapter.FirstViewHolder> implements Unbinder {
  protected T target;

  public CommContentAdapter$FirstViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_content_range = Utils.findRequiredViewAsType(source, R.id.tv_content_range, "field 'tv_content_range'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when an earlier unbind has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content_range = null;

    this.target = null;
  }
}
