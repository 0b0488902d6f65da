/*
 * Finds the category text view in an inflated category row and stores it into a
 * SearchCompCategoryAdapter.TextViewHolder; unbind nulls that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SearchCompCategoryAdapter$TextViewHolder_ViewBinding<T extends SearchCompCategoryAdapter.TextViewHolder> implements Unbinder {
  protected T target;

  public SearchCompCategoryAdapter$TextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row has no such id or the view is not a TextView.
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_category = null;

    this.target = null;
  }
}
