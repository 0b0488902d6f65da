/*
 * Binds CommentedFragment's swipe layout and list view to the views with matching layout ids, and
 * releases them. Missing or mistyped views make the constructor fail inside
 * Utils.findRequiredViewAsType. unbind nulls both fields and the target, so calling it twice
 * throws IllegalStateException.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class CommentedFragment_ViewBinding<T extends CommentedFragment> implements Unbinder {
  protected T target;

  public CommentedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commented_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.commented_SwipeRefresh, "field 'commented_SwipeRefresh'", SwipeRefreshLayout.class);
    target.commented_listView = Utils.findRequiredViewAsType(source, R.id.commented_listView, "field 'commented_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commented_SwipeRefresh = null;
    target.commented_listView = null;

    this.target = null;
  }
}
