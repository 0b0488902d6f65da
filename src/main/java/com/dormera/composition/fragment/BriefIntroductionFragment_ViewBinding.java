/*
 * ButterKnife binding that looks up each @BindView field of BriefIntroductionFragment in the
 * inflated view when it is constructed, assigns the views to the fragment, and clears those fields
 * again on unbind.
 */
package com.dormera.composition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BriefIntroductionFragment_ViewBinding<T extends BriefIntroductionFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or its view has another
   * type, so dropping or retyping one of these ids in the layout breaks binding.
   */
  public BriefIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_server_price = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tv_server_price'", TextView.class);
    target.tv_teach_time = Utils.findRequiredViewAsType(source, R.id.tv_teach_time, "field 'tv_teach_time'", TextView.class);
    target.tv_read_exp = Utils.findRequiredViewAsType(source, R.id.tv_read_exp, "field 'tv_read_exp'", TextView.class);
    target.tv_stu_comment = Utils.findRequiredViewAsType(source, R.id.tv_stu_comment, "field 'tv_stu_comment'", TextView.class);
    target.tv_teach_content = Utils.findRequiredViewAsType(source, R.id.tv_teach_content, "field 'tv_teach_content'", TextView.class);
    target.tv_honor_content = Utils.findRequiredViewAsType(source, R.id.tv_honor_content, "field 'tv_honor_content'", TextView.class);
    target.tv_teach_features = Utils.findRequiredViewAsType(source, R.id.tv_teach_features, "field 'tv_teach_features'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null; each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_server_price = null;
    target.tv_teach_time = null;
    target.tv_read_exp = null;
    target.tv_stu_comment = null;
    target.tv_teach_content = null;
    target.tv_honor_content = null;
    target.tv_teach_features = null;
    target.ll_root = null;

    // Clearing target also drops this binder's reference to the fragment.
    this.target = null;
  }
}
