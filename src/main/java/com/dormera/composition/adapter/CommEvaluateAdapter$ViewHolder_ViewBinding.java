/*
 * Finds the HorizontalListView that each CommEvaluateAdapter row holds and stores it in the
 * ViewHolder. unbind clears the field and the target, after which another unbind throws.
 */
package com.dormera.composition.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.HorizontalListView;

public class CommEvaluateAdapter$ViewHolder_ViewBinding<T extends CommEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommEvaluateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a HorizontalListView.
    target.hlv_column = Utils.findRequiredViewAsType(source, R.id.hlv_column, "field 'hlv_column'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hlv_column = null;

    this.target = null;
  }
}
