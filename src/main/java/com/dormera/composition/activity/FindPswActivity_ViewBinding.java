/*
 * Ties FindPswActivity to its layout. et_phone is looked up and type-checked while binding, and
 * clicks on rl_back and btn_next reach onClick through debounced listeners. The two clickable
 * views are kept so unbind can detach them; unbind also clears et_phone and throws if it is called
 * again.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Binds the phone field and sends clicks on rl_back and btn_next to onClick.
 */
public class FindPswActivity_ViewBinding<T extends FindPswActivity> implements Unbinder {
  protected T target;

  /**
   * Not fields of the activity; held here only for unbind.
   */
  private View viewBack;

  private View viewNext;

  public FindPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
