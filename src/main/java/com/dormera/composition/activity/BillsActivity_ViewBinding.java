/*
 * Connects BillsActivity's four view fields to views found by id in source and sends back-button
 * clicks to the activity's onClick. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind clears the fields and the listener, and it can run only once.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class BillsActivity_ViewBinding<T extends BillsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for rl_back.
   */
  private View rlBackView;

  public BillsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bills_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.bills_SwipeRefresh, "field 'bills_SwipeRefresh'", SwipeRefreshLayout.class);
    target.bills_listView = Utils.findRequiredViewAsType(source, R.id.bills_listView, "field 'bills_listView'", AutoLoadListView.class);
    target.cate_title = Utils.findRequiredView(source, R.id.cate_title, "field 'cate_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled, so a quick double tap calls finish once.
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
    target.bills_SwipeRefresh = null;
    target.bills_listView = null;
    target.cate_title = null;

    // Removing the listener drops the anonymous class's reference to target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
