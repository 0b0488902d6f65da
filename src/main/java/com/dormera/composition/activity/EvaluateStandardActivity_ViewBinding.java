/*
 * Binds the scoring-standard screen. It fills four of the activity's view fields and routes
 * rl_back clicks to onClick. unbind nulls those fields and detaches the click, and can run only
 * once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.MeasureListView;

/**
 * Binds the scoring standard's title bar, image and table, and sends clicks on rl_back to onClick.
 */
public class EvaluateStandardActivity_ViewBinding<T extends EvaluateStandardActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public EvaluateStandardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.iv_standard = Utils.findRequiredViewAsType(source, R.id.iv_standard, "field 'iv_standard'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // evaluate_s_title is bound as a plain View, with no cast.
    target.evaluate_s_title = Utils.findRequiredView(source, R.id.evaluate_s_title, "field 'evaluate_s_title'");
    target.lv_evaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lv_evaluate'", MeasureListView.class);
    // rl_back is the only view given a click listener here.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a rapid second tap on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked through a local copy, so the null test and the field clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity holding views after unbinding.
    target.iv_standard = null;
    target.tv_title = null;
    target.evaluate_s_title = null;
    target.lv_evaluate = null;

    // Detaching the listener removes the back view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
