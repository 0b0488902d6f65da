/*
 * Looks up the four views that the ItemHolder of CollectionListAdapter needs in an inflated row
 * and assigns them to its fields. unbind nulls those fields and the target, so a second call
 * throws.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CollectionListAdapter$ItemHolder_ViewBinding<T extends CollectionListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public CollectionListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is absent from source or its view is not of the given class.
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target left null by an earlier unbind is what triggers the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_select = null;
    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.tv_read_num = null;

    this.target = null;
  }
}
