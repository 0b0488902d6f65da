/*
 * Binds UnCommentFragment's swipe-refresh layout and list view by id from a source view, and nulls
 * both fields on unbind. Both lookups throw if an id is missing or the view has another type.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class UnCommentFragment_ViewBinding<T extends UnCommentFragment> implements Unbinder {
  protected T target;

  public UnCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.un_comment_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.un_comment_SwipeRefresh, "field 'un_comment_SwipeRefresh'", SwipeRefreshLayout.class);
    target.un_comment_listView = Utils.findRequiredViewAsType(source, R.id.un_comment_listView, "field 'un_comment_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this instance was already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.un_comment_SwipeRefresh = null;
    target.un_comment_listView = null;

    this.target = null;
  }
}
