/*
 * Connects BuyCardActivity's annotated fields and click handlers to the views under a given root,
 * and undoes that in unbind. The constructor looks up each required view and fails when one is
 * missing or has the wrong type. It sends back and tips clicks to target.onClick through a
 * debouncing listener. unbind nulls the fields and listeners and may run only once.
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

public class BuyCardActivity_ViewBinding<T extends BuyCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View rlBackView;

  private View useTipsView;

  public BuyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_pd_cardRefresh = Utils.findRequiredViewAsType(source, R.id.v_pd_cardRefresh, "field 'v_pd_cardRefresh'", SwipeRefreshLayout.class);
    target.v_pdCard_listView = Utils.findRequiredViewAsType(source, R.id.v_pdCard_listView, "field 'v_pdCard_listView'", AutoLoadListView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener drops a click that arrives right after another, so one quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_tips, "method 'onClick'");
    useTipsView = view;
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
    // A second call throws because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.v_pd_cardRefresh = null;
    target.v_pdCard_listView = null;
    target.title_layout = null;

    // Removing the listeners drops their references to the activity held by the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    useTipsView.setOnClickListener(null);
    useTipsView = null;

    this.target = null;
  }
}
