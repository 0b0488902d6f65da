/*
 * Resolves the layout views of TeacherDetailInfoActivity into its @BindView fields and sends
 * clicks on btn_invite, rl_back and ll_collection to its onClick, which then switches on the view
 * id. Each lookup goes through ButterKnife's Utils, using the given description in its error text.
 * unbind nulls those fields and detaches the three listeners, and it can succeed only once for
 * each binding.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.widget.CommonTabLayout;
import com.dormera.composition.widget.ObservableScrollView;

public class TeacherDetailInfoActivity_ViewBinding<T extends TeacherDetailInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The three saved views exist only so unbind can remove their click listeners.
   */
  private View btnInviteView;

  private View rlBackView;

  private View llCollectionView;

  public TeacherDetailInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_title is stored as a plain View, so no type cast is needed.
    target.view_title = Utils.findRequiredView(source, R.id.view_title, "field 'view_title'");
    target.scroll_bar = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scroll_bar'", ObservableScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_tea_status = Utils.findRequiredViewAsType(source, R.id.iv_tea_status, "field 'iv_tea_status'", ImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_head_container = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'll_head_container'", RelativeLayout.class);
    // btn_invite is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    target.btn_invite = Utils.castView(view, R.id.btn_invite, "field 'btn_invite'", Button.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_collect_status = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'iv_collect_status'", ImageView.class);
    target.personCommonTab = Utils.findRequiredViewAsType(source, R.id.personCommonTab, "field 'personCommonTab'", CommonTabLayout.class);
    // The field name titleLayout differs from the id title_layout, and the description string uses
    // the field name.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    // rl_back and ll_collection are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_title = null;
    target.scroll_bar = null;
    target.tv_title = null;
    target.tv_teacher_name = null;
    target.iv_tea_status = null;
    target.tv_grade = null;
    target.tv_collect = null;
    target.iv_back = null;
    target.ll_head_container = null;
    target.btn_invite = null;
    target.iv_collect_status = null;
    target.personCommonTab = null;
    target.titleLayout = null;
    target.sdv_teacher_icon = null;

    // Removing the listeners drops their captured reference to the activity.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
  }
}
