/*
 * Binds the title, content and stage text views of an evaluation-result row to its holder, looking
 * up each by id and failing on a missing or mistyped view. unbind clears the three fields and the
 * target.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class EvaluateResultAdapter$SecondViewHolder_ViewBinding<T extends EvaluateResultAdapter.SecondViewHolder> implements Unbinder {
  protected T target;

  public EvaluateResultAdapter$SecondViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_result_title = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tv_result_title'", TextView.class);
    target.tv_result_content = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tv_result_content'", TextView.class);
    target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_result_title = null;
    target.tv_result_content = null;
    target.tv_stage = null;

    this.target = null;
  }
}
