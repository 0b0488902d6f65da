/*
 * ButterKnife binding for CollectCompFragment: the constructor assigns the swipe layout and the
 * auto-load list from the inflated view, and unbind nulls both and then its own target.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class CollectCompFragment_ViewBinding<T extends CollectCompFragment> implements Unbinder {
  protected T target;

  public CollectCompFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.collect_comp_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.collect_comp_SwipeRefresh, "field 'collect_comp_SwipeRefresh'", SwipeRefreshLayout.class);
    target.collect_comp_listView = Utils.findRequiredViewAsType(source, R.id.collect_comp_listView, "field 'collect_comp_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collect_comp_SwipeRefresh = null;
    target.collect_comp_listView = null;

    this.target = null;
  }
}
