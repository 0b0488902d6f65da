/*
 * Connects BuyVipActivity's annotated fields and onViewClicked to the views under a given root,
 * and undoes that in unbind. The constructor finds each required view and fails if one is missing
 * or has the wrong type. The back image is both a field and a click target, while the records and
 * commit views only receive clicks. Each click passes through a debouncing listener to
 * target.onViewClicked, which switches on the view id. unbind nulls every field and listener and
 * throws if it is called again.
 */
package com.dormera.composition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class BuyVipActivity_ViewBinding<T extends BuyVipActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View vipRecordsView;

  private View vipCommitView;

  public BuyVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Looked up once and then cast, because the same view serves both as the field and as a click
    // target.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_time_desc, "field 'tvEndTimeDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserHeaderImg = Utils.findRequiredViewAsType(source, R.id.tv_user_header_img, "field 'tvUserHeaderImg'", TextView.class);
    target.rvVipProducts = Utils.findRequiredViewAsType(source, R.id.rv_vip_products, "field 'rvVipProducts'", RecyclerView.class);
    target.rlBuyTop = Utils.findRequiredViewAsType(source, R.id.rl_buy_top, "field 'rlBuyTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vip_records, "method 'onViewClicked'");
    vipRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_commit, "method 'onViewClicked'");
    vipCommitView = view;
    // Debouncing here stops a double tap on commit from starting two payment screens through
    // startActivityForResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEndTime = null;
    target.tvEndTimeDesc = null;
    target.tvUserName = null;
    target.tvUserHeaderImg = null;
    target.rvVipProducts = null;
    target.rlBuyTop = null;

    // Removing the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vipRecordsView.setOnClickListener(null);
    vipRecordsView = null;
    vipCommitView.setOnClickListener(null);
    vipCommitView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
