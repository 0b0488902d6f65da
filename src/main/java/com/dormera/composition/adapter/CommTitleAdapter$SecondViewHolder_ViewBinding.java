/*
 * Binds the single text view of the title adapter's text-row holder: the constructor finds it by
 * id in the inflated row and stores it on the holder, and unbind releases it.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CommTitleAdapter$SecondViewHolder_ViewBinding<T extends CommTitleAdapter.SecondViewHolder> implements Unbinder {
  protected T target;

  public CommTitleAdapter$SecondViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_evaluate_title = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tv_evaluate_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_evaluate_title = null;

    this.target = null;
  }
}
