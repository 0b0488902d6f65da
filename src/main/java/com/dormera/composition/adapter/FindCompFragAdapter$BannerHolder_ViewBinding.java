/*
 * Binds BannerHolder's banner field to the R.id.banner view found in source when ButterKnife.bind
 * creates this object, and unbind clears that field; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.dormera.composition.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.youth.banner.Banner;

public class FindCompFragAdapter$BannerHolder_ViewBinding<T extends FindCompFragAdapter.BannerHolder> implements Unbinder {
  protected T target;

  public FindCompFragAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
