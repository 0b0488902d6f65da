/*
 * Fills the password step's view fields from its layout, failing while binding if an id is missing
 * or has the wrong type. It forwards btn_next clicks to onClick through a debounced listener.
 * unbind clears the fields and the listener and may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Binds the password step's phone label, password field and show check box, and sends btn_next
 * clicks to onClick.
 */
public class Register3Activity_ViewBinding<T extends Register3Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View viewNext;

  public Register3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.cb_psw = Utils.findRequiredViewAsType(source, R.id.cb_psw, "field 'cb_psw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    // Debounced, so clicks that arrive in quick succession are not all passed on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the views have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.et_psw = null;
    target.cb_psw = null;

    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
