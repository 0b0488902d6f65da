/*
 * Wires LoginActivityCommon's views. The constructor looks up three fields and eight clickable
 * views in the given source view and stores them, attaching to each clickable view a debouncing
 * listener that forwards the click to the target's onClick. unbind reverses this by clearing the
 * target's fields and every listener, and it may run only once: a second call throws
 * IllegalStateException.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class LoginActivityCommon_ViewBinding<T extends LoginActivityCommon> implements Unbinder{
  /**
   * Cleared by unbind; when it is null, the bindings are treated as already released.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can detach its listener.
   */
  private View btnLoginQuickView;

  private View rlBackView;

  private View tvRegisterNowView;

  private View tvForgetPswView;

  private View rlDeleteView;

  private View btnLoginView;

  private View ivWechatLoginView;

  private View ivQqLoginView;

  public LoginActivityCommon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers fail with the quoted field or method description in the message
    // when the id is absent from the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_quick, "field 'btn_login_quick' and method 'onClick'");
    target.btn_login_quick = Utils.castView(view, R.id.btn_login_quick, "field 'btn_login_quick'", TextView.class);
    btnLoginQuickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // Views bound only for their click method are stored here, not on the target.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'onClick'");
    tvRegisterNowView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
    tvForgetPswView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    rlDeleteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    ivWechatLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    ivQqLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.btn_login_quick = null;
    target.title_layout = null;

    btnLoginQuickView.setOnClickListener(null);
    btnLoginQuickView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRegisterNowView.setOnClickListener(null);
    tvRegisterNowView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;

    // Releasing the target is what makes a later unbind call throw.
    this.target = null;
  }

}
