/*
 * Binds Register2Activity's title, code input, resend text and title bar, and routes clicks on the
 * resend text, back button and next button to its single onClick. The three clickable views are
 * kept in fields only so unbind can remove their listeners after nulling the four bound fields.
 * unbind works once and throws on a second call.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class Register2Activity_ViewBinding<T extends Register2Activity> implements Unbinder {
  protected T target;

  private View viewTvValidateTime;

  private View viewBtnNext;

  private View viewRlBack;

  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_validate_time is both a field and a click target; while the activity keeps it disabled
    // during the countdown, taps do not reach this listener.
    view = Utils.findRequiredView(source, R.id.tv_validate_time, "field 'tv_validate_time' and method 'onClick'");
    target.tv_validate_time = Utils.castView(view, R.id.tv_validate_time, "field 'tv_validate_time'", TextView.class);
    viewTvValidateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next exists only as a click target, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.et_code = null;
    target.tv_validate_time = null;
    target.title_layout = null;

    // Listeners are cleared on all three stored views before the target is released.
    viewTvValidateTime.setOnClickListener(null);
    viewTvValidateTime = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
