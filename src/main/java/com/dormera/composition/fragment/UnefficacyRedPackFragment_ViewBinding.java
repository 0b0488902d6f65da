/*
 * Binds the two list views of UnefficacyRedPackFragment from an inflated layout and clears them
 * again. The constructor looks up the swipe-refresh container and the auto-loading list by id and
 * fails when either is missing or of the wrong type. unbind nulls both fields and the target, so a
 * second unbind throws.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class UnefficacyRedPackFragment_ViewBinding<T extends UnefficacyRedPackFragment> implements Unbinder {
  protected T target;

  public UnefficacyRedPackFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.un_efficacy_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.un_efficacy_SwipeRefresh, "field 'un_efficacy_SwipeRefresh'", SwipeRefreshLayout.class);
    target.un_efficacy_listView = Utils.findRequiredViewAsType(source, R.id.un_efficacy_listView, "field 'un_efficacy_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.un_efficacy_SwipeRefresh = null;
    target.un_efficacy_listView = null;

    this.target = null;
  }
}
