/*
 * Binds SelectTitleActivity's single list view from the layout into its field, and clears it again
 * on unbind.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class SelectTitleActivity_ViewBinding<T extends SelectTitleActivity> implements Unbinder {
  protected T target;

  public SelectTitleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_listView = Utils.findRequiredViewAsType(source, R.id.title_listView, "field 'title_listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_listView = null;

    this.target = null;
  }
}
