/*
 * Fills the five view fields of a MessageListAdapter.ItemHolder from an inflated row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix, so renaming either class breaks that lookup.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class MessageListAdapter$ItemHolder_ViewBinding<T extends MessageListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. The quoted text
   * names the field in the exception raised when the view is absent.
   */
  public MessageListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_msg_name = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'tv_msg_name'", TextView.class);
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
    target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cb_select = null;
    target.iv_icon = null;
    target.tv_msg_name = null;
    target.tv_msg_content = null;
    target.tv_msg_time = null;

    this.target = null;
  }
}
