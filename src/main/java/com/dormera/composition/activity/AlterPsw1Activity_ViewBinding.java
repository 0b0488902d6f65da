/*
 * Wires btn_next on the password-setting screen to the activity's onClick, and clears that link on
 * unbind.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Sends btn_next clicks to onClick; the fields come from the data binding.
 */
public class AlterPsw1Activity_ViewBinding<T extends AlterPsw1Activity> implements Unbinder {
  protected T target;

  private View viewNext;

  public AlterPsw1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If R.id.btn_next is absent from the inflated layout, ButterKnife throws here.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    // The debouncing listener ignores a rapid second tap, which would otherwise submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is set to null after the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is detached so the button no longer refers to this activity.
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
