/*
 * Binds the stage title and the grade grid of a ModelCompAdapter.ViewHolder from a row view, and
 * nulls both fields on unbind. A second unbind throws IllegalStateException, because target is
 * already null.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.MessureGridView;

public class ModelCompAdapter$ViewHolder_ViewBinding<T extends ModelCompAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The quoted field names appear in the exception raised when either id is missing from source.
   */
  public ModelCompAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_gv_title = Utils.findRequiredViewAsType(source, R.id.tv_gv_title, "field 'tv_gv_title'", TextView.class);
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", MessureGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_gv_title = null;
    target.gv_grade = null;

    this.target = null;
  }
}
