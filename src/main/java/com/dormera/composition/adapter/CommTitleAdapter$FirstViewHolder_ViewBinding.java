/*
 * Binds the single image view of the title adapter's first-row holder: the constructor finds it by
 * id in the inflated row and stores it on the holder, and unbind releases it.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CommTitleAdapter$FirstViewHolder_ViewBinding<T extends CommTitleAdapter.FirstViewHolder> implements Unbinder {
  protected T target;

  public CommTitleAdapter$FirstViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_evaluate_title = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_title, "field 'iv_evaluate_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_evaluate_title = null;

    this.target = null;
  }
}
