/*
 * Connects MineFragment's layout to the fragment. The constructor looks up views in a source view
 * by resource id, stores them in the fragment's fields, and attaches click listeners that forward
 * to target.onClick; unbind reverses all of that. Each view that gets a listener is also kept in a
 * field of this object, including views that have no matching fragment field, so unbind can detach
 * the listener later. Every listener routes to the same target.onClick, which must tell the views
 * apart by id. Unbind may run only once per instance, because it throws once target has been
 * cleared.
 */
package com.dormera.composition.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

/**
 * The type parameter lets a subclass of MineFragment be bound, but only fields declared on
 * MineFragment are assigned here.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which sets it to null; that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener. They are set
   * in the constructor and nulled in unbind, and nothing else reads them.
   */
  private View sdvUserIconView;

  private View llCompleteView;

  private View tvUnLoginView;

  private View ivEnterView;

  private View llMoreOrderView;

  private View rlMsgView;

  private View llCollectionView;

  private View llBillListView;

  private View llRedPackView;

  private View rlWaitUploadView;

  private View rlUncommentView;

  private View rlAlreadyCommentView;

  private View rlSellAfterView;

  private View rlMyAppraiseView;

  private View rlMyPdCardView;

  private View rlAttachUsView;

  private View rlTopSettingView;

  private View rlMyVipView;

  private View rlMyGetCardView;

  private View rlMyPingDianCardView;

  private View rlMyTouGaoView;

  private View rlTuiGuangView;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException with the
   * description string if the id is absent from source, and castView throws if the view is not of
   * the requested class, so the layout must contain every id below with those types. No lookup
   * depends on an earlier one.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // One local is reused for each clickable view: the view is found, cast into a fragment field
    // where there is one, kept in a member field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sdv_user_icon, "field 'sdv_user_icon' and method 'onClick'");
    target.sdv_user_icon = Utils.castView(view, R.id.sdv_user_icon, "field 'sdv_user_icon'", SimpleDraweeView.class);
    sdvUserIconView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled. The anonymous class captures target, which is why unbind has to remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete' and method 'onClick'");
    target.ll_complete = Utils.castView(view, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_un_login, "field 'tv_un_login' and method 'onClick'");
    target.tv_un_login = Utils.castView(view, R.id.tv_un_login, "field 'tv_un_login'", TextView.class);
    tvUnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tv_user_grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_enter, "field 'iv_enter' and method 'onClick'");
    target.iv_enter = Utils.castView(view, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    ivEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_order, "field 'll_more_order' and method 'onClick'");
    target.ll_more_order = Utils.castView(view, R.id.ll_more_order, "field 'll_more_order'", LinearLayout.class);
    llMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_more_order = Utils.findRequiredViewAsType(source, R.id.rl_more_order, "field 'rl_more_order'", RelativeLayout.class);
    target.tv_no_card_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_card_tips, "field 'tv_no_card_tips'", TextView.class);
    target.tv_validate_time = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tv_validate_time'", TextView.class);
    target.pd_new_bg = Utils.findRequiredViewAsType(source, R.id.pd_new_bg, "field 'pd_new_bg'", ImageView.class);
    target.rv_validate_count = Utils.findRequiredViewAsType(source, R.id.rv_validate_count, "field 'rv_validate_count'", TextView.class);
    target.rl_has_card = Utils.findRequiredViewAsType(source, R.id.rl_has_card, "field 'rl_has_card'", RelativeLayout.class);
    // msgTips is bound as a plain View, so no cast is made and a view of any type with this id is
    // accepted.
    target.msgTips = Utils.findRequiredView(source, R.id.view_msg_tips, "field 'msgTips'");
    // From here on, views only get a click listener and have no fragment field, so the member
    // field is the only reference this object keeps for unbind.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_bill_list, "method 'onClick'");
    llBillListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClick'");
    llRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_upload, "method 'onClick'");
    rlWaitUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_uncomment, "method 'onClick'");
    rlUncommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_already_comment, "method 'onClick'");
    rlAlreadyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell_after, "method 'onClick'");
    rlSellAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_appraise, "method 'onClick'");
    rlMyAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_pd_card, "method 'onClick'");
    rlMyPdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attach_us, "method 'onClick'");
    rlAttachUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_setting, "method 'onClick'");
    rlTopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_vip, "method 'onClick'");
    rlMyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_get_card, "method 'onClick'");
    rlMyGetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ping_dian_card, "method 'onClick'");
    rlMyPingDianCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_tou_gao, "method 'onClick'");
    rlMyTouGaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tui_guang, "method 'onClick'");
    rlTuiGuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every fragment field the constructor set, then detaches each stored view's listener and
   * drops the reference, and clears target last. After this the fragment's bound fields are null,
   * so the fragment must not use them until it is bound again.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.sdv_user_icon = null;
    target.ll_complete = null;
    target.ll_name = null;
    target.tv_un_login = null;
    target.tv_user_name = null;
    target.tv_user_grade = null;
    target.iv_enter = null;
    target.ll_more_order = null;
    target.rl_more_order = null;
    target.tv_no_card_tips = null;
    target.tv_validate_time = null;
    target.pd_new_bg = null;
    target.rv_validate_count = null;
    target.rl_has_card = null;
    target.msgTips = null;

    // Removing the listener breaks the chain from the view through the anonymous listener to the
    // fragment, so a view that outlives the binding no longer holds the fragment.
    sdvUserIconView.setOnClickListener(null);
    sdvUserIconView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    tvUnLoginView.setOnClickListener(null);
    tvUnLoginView = null;
    ivEnterView.setOnClickListener(null);
    ivEnterView = null;
    llMoreOrderView.setOnClickListener(null);
    llMoreOrderView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llBillListView.setOnClickListener(null);
    llBillListView = null;
    llRedPackView.setOnClickListener(null);
    llRedPackView = null;
    rlWaitUploadView.setOnClickListener(null);
    rlWaitUploadView = null;
    rlUncommentView.setOnClickListener(null);
    rlUncommentView = null;
    rlAlreadyCommentView.setOnClickListener(null);
    rlAlreadyCommentView = null;
    rlSellAfterView.setOnClickListener(null);
    rlSellAfterView = null;
    rlMyAppraiseView.setOnClickListener(null);
    rlMyAppraiseView = null;
    rlMyPdCardView.setOnClickListener(null);
    rlMyPdCardView = null;
    rlAttachUsView.setOnClickListener(null);
    rlAttachUsView = null;
    rlTopSettingView.setOnClickListener(null);
    rlTopSettingView = null;
    rlMyVipView.setOnClickListener(null);
    rlMyVipView = null;
    rlMyGetCardView.setOnClickListener(null);
    rlMyGetCardView = null;
    rlMyPingDianCardView.setOnClickListener(null);
    rlMyPingDianCardView = null;
    rlMyTouGaoView.setOnClickListener(null);
    rlMyTouGaoView = null;
    rlTuiGuangView.setOnClickListener(null);
    rlTuiGuangView = null;

    // Cleared last, because the steps above work through the local copy; this null marks the
    // binding as spent.
    this.target = null;
  }
}
