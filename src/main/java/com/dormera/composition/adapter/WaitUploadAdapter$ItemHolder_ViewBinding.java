/*
 * Connects a WaitUploadAdapter.ItemHolder to one order row. The constructor finds seven views by
 * id and stores them in the holder: the title, draft count, time, upload text, the rl_down_icon
 * layout, the teacher line and the price. unbind sets each of them back to null.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class WaitUploadAdapter$ItemHolder_ViewBinding<T extends WaitUploadAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public WaitUploadAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. If it does not, the quoted
    // field name goes into the error.
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_draft_num = Utils.findRequiredViewAsType(source, R.id.tv_draft_num, "field 'tv_draft_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.rl_down_icon = Utils.findRequiredViewAsType(source, R.id.rl_down_icon, "field 'rl_down_icon'", RelativeLayout.class);
    target.tv_invite_teacher = Utils.findRequiredViewAsType(source, R.id.tv_invite_teacher, "field 'tv_invite_teacher'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_draft_num = null;
    target.tv_time = null;
    target.tv_upload = null;
    target.rl_down_icon = null;
    target.tv_invite_teacher = null;
    target.tv_price = null;

    this.target = null;
  }
}
