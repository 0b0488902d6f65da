/*
 * Binds ContactUsActivity to a view hierarchy. The constructor looks up the three text views and
 * title_layout, assigns them to the activity, and attaches a debouncing click listener to each of
 * the four clickable rows, all forwarding to the activity's onClick. Those four views are held in
 * private fields so unbind can remove their listeners; unbind then clears the activity's fields
 * and the target.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the binding was already
   * released.
   */
  protected T target;

  private View backView;
  private View phoneView;
  private View weixinView;
  private View weixinSecondView;

  public ContactUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_wechat_second = Utils.findRequiredViewAsType(source, R.id.tv_wechat_second, "field 'tv_wechat_second'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // One local is reused for each clickable lookup. Its value is copied to a dedicated field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    // All four listeners forward to the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_second, "method 'onClick'");
    weixinSecondView = view;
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
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_wechat = null;
    target.tv_wechat_second = null;
    target.title_layout = null;

    // None of the four clickable views is kept in an activity field, so these private references
    // are the only way to detach their listeners.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weixinSecondView.setOnClickListener(null);
    weixinSecondView = null;

    // Cleared last so the null check above can detect a repeat call.
    this.target = null;
  }
}
