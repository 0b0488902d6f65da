/*
 * Binds CollectTeacherFragment's swipe layout and list view to the views carrying their layout
 * ids, and clears them again. The constructor fails through Utils.findRequiredViewAsType if either
 * view is missing or of another type. unbind nulls both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class CollectTeacherFragment_ViewBinding<T extends CollectTeacherFragment> implements Unbinder {
  protected T target;

  public CollectTeacherFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.collect_comp_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.collect_teacher_SwipeRefresh, "field 'collect_comp_SwipeRefresh'", SwipeRefreshLayout.class);
    target.collect_comp_listView = Utils.findRequiredViewAsType(source, R.id.collect_teacher_listView, "field 'collect_comp_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collect_comp_SwipeRefresh = null;
    target.collect_comp_listView = null;

    this.target = null;
  }
}
