/*
 * Attaches the payment screen's views, found under a layout root, to fields of the target activity
 * and sends clicks on seven views to the target's single onClick method, which branches on view
 * id. The constructor does all lookups and listener wiring at once. unbind clears the fields and
 * listeners and can run once per instance.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * T is the concrete payment activity type, so its package-visible view fields can be assigned
 * directly.
 */
public class CardPaymentActivity_ViewBinding<T extends CardPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener, including the back,
   * pay and method rows, which have no field on the target.
   */
  private View viewUseTips;

  private View viewXieYi;

  private View viewRedPack;

  private View viewBack;

  private View viewPay;

  private View viewAlipay;

  private View viewWeChatPay;

  public CardPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string is only used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_tips, "field 'use_tips' and method 'onClick'");
    // The view is looked up once and then cast, so the typed field and the click listener share
    // the same instance.
    target.use_tips = Utils.castView(view, R.id.use_tips, "field 'use_tips'", TextView.class);
    viewUseTips = view;
    // The debouncing listener drops clicks that arrive while an earlier click is pending; the pay
    // button relies on this along with the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_validate_time = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tv_validate_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xie_yi, "field 'tv_xie_yi' and method 'onClick'");
    target.tv_xie_yi = Utils.castView(view, R.id.tv_xie_yi, "field 'tv_xie_yi'", TextView.class);
    viewXieYi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_still_price = Utils.findRequiredViewAsType(source, R.id.tv_still_price, "field 'tv_still_price'", TextView.class);
    // The two checkboxes get no listener here; the activity attaches its own in initData.
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    target.rl_card_bg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rl_card_bg'", RelativeLayout.class);
    // Bound as a plain View because the activity only passes it to setUpTranslucentStatus.
    target.rl_title_layout = Utils.findRequiredView(source, R.id.rl_title_layout, "field 'rl_title_layout'");
    target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_red_pack, "field 'rl_red_pack' and method 'onClick'");
    target.rl_red_pack = Utils.castView(view, R.id.rl_red_pack, "field 'rl_red_pack'", RelativeLayout.class);
    viewRedPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_count_num = Utils.findRequiredViewAsType(source, R.id.rl_count_num, "field 'rl_count_num'", RelativeLayout.class);
    // Bound for clicks only, with no target field; the view is reachable only through viewBack.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_we_chat_pay, "method 'onClick'");
    viewWeChatPay = view;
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
    // A second unbind fails here instead of calling methods on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.use_tips = null;
    target.tv_count = null;
    target.tv_validate_time = null;
    target.tv_xie_yi = null;
    target.tv_still_price = null;
    target.cb_alipay = null;
    target.cb_wechat = null;
    target.rl_card_bg = null;
    target.rl_title_layout = null;
    target.tv_red_num = null;
    target.rl_red_pack = null;
    target.rl_count_num = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer hold the activity.
    viewUseTips.setOnClickListener(null);
    viewUseTips = null;
    viewXieYi.setOnClickListener(null);
    viewXieYi = null;
    viewRedPack.setOnClickListener(null);
    viewRedPack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWeChatPay.setOnClickListener(null);
    viewWeChatPay = null;

    // Clearing target last is what makes the guard above detect a repeated call.
    this.target = null;
  }
}
