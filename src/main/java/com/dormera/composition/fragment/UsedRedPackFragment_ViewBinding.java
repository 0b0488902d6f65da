/*
 * Binds UsedRedPackFragment's swipe-refresh container and auto-loading list from the inflated view
 * by id, failing when either is missing or has the wrong type. unbind clears both fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class UsedRedPackFragment_ViewBinding<T extends UsedRedPackFragment> implements Unbinder {
  protected T target;

  public UsedRedPackFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.un_efficacy_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.un_efficacy_SwipeRefresh, "field 'un_efficacy_SwipeRefresh'", SwipeRefreshLayout.class);
    target.un_efficacy_listView = Utils.findRequiredViewAsType(source, R.id.un_efficacy_listView, "field 'un_efficacy_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.un_efficacy_SwipeRefresh = null;
    target.un_efficacy_listView = null;

    this.target = null;
  }
}
