/*
 * Wires the four views of a composition search row into a SearchCompAdapter.ItemHolder and later
 * clears them. The constructor fills the holder's fields by id from the inflated row. unbind drops
 * those references and the stored target, so it may run only once per binding.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SearchCompAdapter$ItemHolder_ViewBinding<T extends SearchCompAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public SearchCompAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another class;
    // the quoted field name goes into that error message.
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.ll_find_common_item = Utils.findRequiredViewAsType(source, R.id.ll_find_common_item, "field 'll_find_common_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.tv_read_num = null;
    target.ll_find_common_item = null;

    this.target = null;
  }
}
