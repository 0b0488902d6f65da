/*
 * Fills ItemHolder's eleven view fields from source and clears them again in unbind. The
 * constructor runs inside ButterKnife.bind, called from ItemHolder's constructor. Every lookup is
 * required, so the layout must contain all eleven ids or construction throws, with the quoted
 * field name in the message. Once unbind has set target to null, a second call throws
 * IllegalStateException.
 */
package com.dormera.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class FindCompFragAdapter$ItemHolder_ViewBinding<T extends FindCompFragAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public FindCompFragAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_comp_content = Utils.findRequiredViewAsType(source, R.id.tv_comp_content, "field 'tv_comp_content'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_comp_style = Utils.findRequiredViewAsType(source, R.id.tv_comp_style, "field 'tv_comp_style'", TextView.class);
    // line_comp_style is declared as a plain View, so it is looked up without a type check against
    // a widget class.
    target.line_comp_style = Utils.findRequiredView(source, R.id.line_comp_style, "field 'line_comp_style'");
    target.tv_comp_time = Utils.findRequiredViewAsType(source, R.id.tv_comp_time, "field 'tv_comp_time'", TextView.class);
    target.ll_find_common_item = Utils.findRequiredViewAsType(source, R.id.ll_find_common_item, "field 'll_find_common_item'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.iv_icon_type = Utils.findRequiredViewAsType(source, R.id.iv_icon_type, "field 'iv_icon_type'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.tv_nickName = null;
    target.tv_grade = null;
    target.tv_comp_style = null;
    target.line_comp_style = null;
    target.tv_comp_time = null;
    target.ll_find_common_item = null;
    target.ll_score = null;
    target.iv_icon_type = null;
    target.tv_score = null;

    this.target = null;
  }
}
