/*
 * Looks up the grade text view of a grade row for a SearchTeacherGradeAdapter.TextViewHolder and
 * clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SearchTeacherGradeAdapter$TextViewHolder_ViewBinding<T extends SearchTeacherGradeAdapter.TextViewHolder> implements Unbinder {
  protected T target;

  public SearchTeacherGradeAdapter$TextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_grade = null;

    this.target = null;
  }
}
