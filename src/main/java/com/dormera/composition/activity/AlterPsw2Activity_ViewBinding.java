/*
 * Connects btn_confirm on the password-change screen to onClick, and disconnects it on unbind.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Sends btn_confirm clicks to onClick; the fields come from the data binding.
 */
public class AlterPsw2Activity_ViewBinding<T extends AlterPsw2Activity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  public AlterPsw2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if btn_confirm is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    // Debouncing keeps a quick double tap from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener drops the button's reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
