/*
 * Connects an AlterPhone3Activity to its layout. The constructor assigns mTitle, tv_re_send,
 * et_psw_old and title_layout on the target. It attaches debouncing click listeners, which drop
 * quick repeat taps, to rl_back and btn_complete, and both call the target's onClick. Those two
 * views are held so that unbind can remove their listeners, null the target's fields and clear the
 * target reference. A repeated unbind throws IllegalStateException.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class AlterPhone3Activity_ViewBinding<T extends AlterPhone3Activity> implements Unbinder {
  protected T target;

  private View viewComplete;

  private View viewBack;

  public AlterPhone3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tv_re_send = Utils.findRequiredViewAsType(source, R.id.tv_re_send, "field 'tv_re_send'", TextView.class);
    target.et_psw_old = Utils.findRequiredViewAsType(source, R.id.et_psw_old, "field 'et_psw_old'", EditText.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    viewComplete = view;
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
    target.et_psw_old = null;
    target.title_layout = null;

    // Detaching the listeners first ensures the views no longer reach the target through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;

    this.target = null;
  }
}
