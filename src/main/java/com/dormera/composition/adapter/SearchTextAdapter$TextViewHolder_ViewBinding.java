/*
 * Looks up the keyword text view of a row for a SearchTextAdapter.TextViewHolder and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SearchTextAdapter$TextViewHolder_ViewBinding<T extends SearchTextAdapter.TextViewHolder> implements Unbinder {
  protected T target;

  public SearchTextAdapter$TextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tv_item_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_item_text = null;

    this.target = null;
  }
}
