/*
 * Assigns the seven views of a CategoryCompAdapter.ItemHolder, one LinearLayout and six TextViews,
 * from the row view passed in, and nulls them again in unbind. A binding can be cleared once; a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class CategoryCompAdapter$ItemHolder_ViewBinding<T extends CategoryCompAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public CategoryCompAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    // ll_find_common_item is fetched as a LinearLayout, so the layout must declare that id on a
    // LinearLayout or a subclass of it. A lookup fails outright rather than leaving the field
    // null.
    target.ll_find_common_item = Utils.findRequiredViewAsType(source, R.id.ll_find_common_item, "field 'll_find_common_item'", LinearLayout.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_comp_style = Utils.findRequiredViewAsType(source, R.id.tv_comp_style, "field 'tv_comp_style'", TextView.class);
    target.tv_comp_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_time, "field 'tv_comp_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.ll_find_common_item = null;
    target.tv_nickName = null;
    target.tv_grade = null;
    target.tv_comp_style = null;
    target.tv_comp_time = null;

    this.target = null;
  }
}
