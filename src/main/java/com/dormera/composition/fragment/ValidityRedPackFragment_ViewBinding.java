package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

/**
 * Binds the required refresh layout and list for the valid red pack fragment to their layout IDs.
 */
public class ValidityRedPackFragment_ViewBinding<T extends ValidityRedPackFragment> implements Unbinder {
  protected T target;

  public ValidityRedPackFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.v_red_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.v_red_SwipeRefresh, "field 'v_red_SwipeRefresh'", SwipeRefreshLayout.class);
    target.v_red_listView = Utils.findRequiredViewAsType(source, R.id.v_red_listView, "field 'v_red_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.v_red_SwipeRefresh = null;
    target.v_red_listView = null;

    // A null target records that the bindings are cleared.
    this.target = null;
  }
}
