/*
 * Binds SelectTeacherActivity's title bar, refresh layout, list and title view into its fields,
 * and routes taps on rl_back and the three tab buttons to its onClick(View). The constructor
 * records the click-bound views so unbind can remove their listeners. unbind clears the fields,
 * the listeners and then the target, and a second call throws IllegalStateException.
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

public class SelectTeacherActivity_ViewBinding<T extends SelectTeacherActivity> implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * rl_back is both a field and a click target, but the activity later installs its own listener
   * on the same view.
   */
  private View rlBackView;

  /**
   * The three tab buttons are bound only for clicks; the activity fetches them again with
   * findViewById for its tabButtons array.
   */
  private View btnXxView;

  private View btnCzView;

  private View btnGzView;

  public SelectTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.rl_right_text = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comp_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.comp_SwipeRefresh, "field 'comp_SwipeRefresh'", SwipeRefreshLayout.class);
    target.comp_listView = Utils.findRequiredViewAsType(source, R.id.comp_listView, "field 'comp_listView'", AutoLoadListView.class);
    // Kept as a plain View because the activity only passes it to setUpTranslucentStatus.
    target.select_tea_title = Utils.findRequiredView(source, R.id.select_tea_title, "field 'select_tea_title'");
    view = Utils.findRequiredView(source, R.id.btn_xx, "method 'onClick'");
    btnXxView = view;
    // Each handler forwards the tapped view, and onClick turns its id into a tab index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onClick'");
    btnCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gz, "method 'onClick'");
    btnGzView = view;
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

    target.tv_title = null;
    target.tv_right_text = null;
    target.rl_right_text = null;
    target.rl_back = null;
    target.comp_SwipeRefresh = null;
    target.comp_listView = null;
    target.select_tea_title = null;

    // Removal goes through the saved views, since the target's fields were set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnXxView.setOnClickListener(null);
    btnXxView = null;
    btnCzView.setOnClickListener(null);
    btnCzView = null;
    btnGzView.setOnClickListener(null);
    btnGzView = null;

    this.target = null;
  }
}
