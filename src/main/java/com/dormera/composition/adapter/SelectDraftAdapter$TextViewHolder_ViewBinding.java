/*
 * Connects a SelectDraftAdapter.TextViewHolder to its row views: the constructor finds the title
 * text and the check box in the row by id and stores them in the holder, and unbind releases them.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SelectDraftAdapter$TextViewHolder_ViewBinding<T extends SelectDraftAdapter.TextViewHolder> implements Unbinder {
  protected T target;

  public SelectDraftAdapter$TextViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks this id or holds another view type.
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls the target at its end, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_item_title = null;
    target.cb_wechat = null;

    this.target = null;
  }
}
