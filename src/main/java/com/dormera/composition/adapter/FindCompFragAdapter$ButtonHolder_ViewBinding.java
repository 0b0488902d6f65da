/*
 * Connects ButtonHolder's four ImageViews and two TextViews to their views in source;
 * ButterKnife.bind finds this class from the holder's class name and calls the constructor. Each
 * lookup is required, so a layout missing any of the six ids throws during construction, and the
 * message names the field from the description string. unbind nulls every field and then target,
 * so a second call throws IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class FindCompFragAdapter$ButtonHolder_ViewBinding<T extends FindCompFragAdapter.ButtonHolder> implements Unbinder {
  protected T target;

  public FindCompFragAdapter$ButtonHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_model = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", ImageView.class);
    target.iv_material = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'iv_material'", ImageView.class);
    target.iv_skill = Utils.findRequiredViewAsType(source, R.id.iv_skill, "field 'iv_skill'", ImageView.class);
    target.iv_match = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'iv_match'", ImageView.class);
    target.tv_change_comp = Utils.findRequiredViewAsType(source, R.id.tv_change_comp, "field 'tv_change_comp'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_model = null;
    target.iv_material = null;
    target.iv_skill = null;
    target.iv_match = null;
    target.tv_change_comp = null;
    target.tv_notice = null;

    this.target = null;
  }
}
