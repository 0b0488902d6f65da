/*
 * Wires a FindPsw2Activity to its layout while binding: fields are filled in directly, and a
 * missing id or a wrong type fails immediately. The resend label is both a field and a click
 * source, so it is found once and then cast to TextView. Each clickable view is remembered here so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Binds the SMS step's label, code field and resend label, and sends clicks on rl_back, the
 * resend label and btn_next to onClick.
 */
public class FindPsw2Activity_ViewBinding<T extends FindPsw2Activity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so that unbind can clear their listeners.
   */
  private View viewBack;

  private View viewValidateTime;

  private View viewNext;

  public FindPsw2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Found once as a plain View; castView then checks that it is a TextView before storing it, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_validate_time, "field 'tv_validate_time' and method 'onClick'");
    target.tv_validate_time = Utils.castView(view, R.id.tv_validate_time, "field 'tv_validate_time'", TextView.class);
    viewValidateTime = view;
    // Every listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // A null target means unbind has already run and the views were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.et_code = null;
    target.tv_validate_time = null;

    // The listeners are removed so the views stop calling into the activity after unbinding.
    viewValidateTime.setOnClickListener(null);
    viewValidateTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
