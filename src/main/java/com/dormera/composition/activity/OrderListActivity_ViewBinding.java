/*
 * Binds OrderListActivity's title text, tab layout, view pager and title-bar view from source.
 * Back-button clicks go to target.onClick through a debouncing listener. unbind clears those four
 * fields, removes the listener and nulls target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.dormera.composition.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CommonTabLayout;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the back button.
   */
  private View viewBack;

  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.orderListCommonTab = Utils.findRequiredViewAsType(source, R.id.orderListCommonTab, "field 'orderListCommonTab'", CommonTabLayout.class);
    // Each lookup throws if the id is absent from source or if the view is not of the requested
    // class. A layout missing any of these views therefore fails at bind time.
    target.orderListViewPager = Utils.findRequiredViewAsType(source, R.id.orderListViewPager, "field 'orderListViewPager'", ViewPager.class);
    target.order_title = Utils.findRequiredView(source, R.id.order_title, "field 'order_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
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

    target.tv_title = null;
    target.orderListCommonTab = null;
    target.orderListViewPager = null;
    target.order_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
