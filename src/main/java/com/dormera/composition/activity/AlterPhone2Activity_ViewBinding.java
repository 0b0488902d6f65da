/*
 * Connects an AlterPhone2Activity to its layout. The constructor assigns mTitle, tv_re_send,
 * et_code and title_layout on the target. It attaches debouncing listeners that send clicks on
 * tv_re_send, rl_back and btn_next to the target's onClick, which dispatches on the view id. The
 * three clickable views are kept here so that unbind can remove their listeners after nulling the
 * target's fields. unbind works once; the second call throws because target is already null.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class AlterPhone2Activity_ViewBinding<T extends AlterPhone2Activity> implements Unbinder {
  protected T target;

  private View viewResend;

  private View viewNext;

  private View viewBack;

  public AlterPhone2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // tv_re_send is both stored and clicked, so the view is found once and then cast to TextView.
    // The description names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_re_send, "field 'tv_re_send' and method 'onClick'");
    target.tv_re_send = Utils.castView(view, R.id.tv_re_send, "field 'tv_re_send'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_re_send = null;
    target.et_code = null;
    target.title_layout = null;

    // The listeners capture the target, so removing them releases the activity from the views.
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
