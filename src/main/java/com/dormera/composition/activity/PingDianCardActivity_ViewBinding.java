/*
 * Connects PingDianCardActivity's fields and click handler to the views inside a given source
 * view, and undoes that on unbind. The constructor looks up each required view by id, stores it in
 * the target's fields, and sends clicks on the message, back and buy views to target.onClick
 * through a debouncing listener. The three click views are also kept here, so unbind can remove
 * their listeners after it clears the target's fields.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class PingDianCardActivity_ViewBinding<T extends PingDianCardActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already released.
   */
  protected T target;

  private View viewRlMsg;

  private View viewRlBack;

  private View viewBtnBuy;

  public PingDianCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The message view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rl_msg' and method 'onClick'");
    target.rl_msg = Utils.castView(view, R.id.rl_msg, "field 'rl_msg'", RelativeLayout.class);
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.view_msg_tips = Utils.findRequiredView(source, R.id.view_msg_tips, "field 'view_msg_tips'");
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.v_pd_cardRefresh = Utils.findRequiredViewAsType(source, R.id.v_pd_cardRefresh, "field 'v_pd_cardRefresh'", SwipeRefreshLayout.class);
    target.v_pdCard_listView = Utils.findRequiredViewAsType(source, R.id.v_pdCard_listView, "field 'v_pdCard_listView'", AutoLoadListView.class);
    // Back and buy only take clicks, so no field on the target is assigned for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.rl_msg = null;
    target.view_msg_tips = null;
    target.rl_title = null;
    target.v_pd_cardRefresh = null;
    target.v_pdCard_listView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;

    this.target = null;
  }
}
