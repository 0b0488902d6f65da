/*
 * Looks up WaitUploadFragment's wait_upload_SwipeRefresh and wait_upload_listView by id in the
 * inflated view and assigns them, failing fast if either is absent or not the expected type.
 * unbind sets both fields and the stored target to null, so a repeated unbind throws
 * IllegalStateException.
 */
package com.dormera.composition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class WaitUploadFragment_ViewBinding<T extends WaitUploadFragment> implements Unbinder {
  protected T target;

  public WaitUploadFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wait_upload_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.wait_upload_SwipeRefresh, "field 'wait_upload_SwipeRefresh'", SwipeRefreshLayout.class);
    target.wait_upload_listView = Utils.findRequiredViewAsType(source, R.id.wait_upload_listView, "field 'wait_upload_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wait_upload_SwipeRefresh = null;
    target.wait_upload_listView = null;

    this.target = null;
  }
}
