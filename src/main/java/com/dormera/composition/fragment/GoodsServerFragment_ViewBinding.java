/*
 * Fills the fragment's two view fields by looking up required views by id in the inflated layout
 * and casting them to the declared types. unbind clears both fields and its own target reference.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class GoodsServerFragment_ViewBinding<T extends GoodsServerFragment> implements Unbinder {
  protected T target;

  public GoodsServerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.goods_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.goods_SwipeRefresh, "field 'goods_SwipeRefresh'", SwipeRefreshLayout.class);
    target.goods_listView = Utils.findRequiredViewAsType(source, R.id.goods_listView, "field 'goods_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goods_SwipeRefresh = null;
    target.goods_listView = null;

    this.target = null;
  }
}
