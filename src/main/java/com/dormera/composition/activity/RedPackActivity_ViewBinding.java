/*
 * Connects RedPackActivity's annotated fields to views in its layout and routes clicks on
 * rl_right_text and rl_back to its onClick. The constructor looks up each required view, stores it
 * in the target and keeps the clickable views, so unbind can detach their listeners. unbind then
 * nulls every field the constructor set and can run only once.
 */
package com.dormera.composition.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CommonTabLayout;

public class RedPackActivity_ViewBinding<T extends RedPackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear its listener; the activity has no rl_back field.
   */
  private View viewRlBack;

  private View viewRlRightText;

  public RedPackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    viewRlRightText = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that arrives while
    // another bound click is still pending, and then reach the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redPackCommonTab = Utils.findRequiredViewAsType(source, R.id.redPackCommonTab, "field 'redPackCommonTab'", CommonTabLayout.class);
    target.redPackViewPager = Utils.findRequiredViewAsType(source, R.id.redPackViewPager, "field 'redPackViewPager'", ViewPager.class);
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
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
    // A second unbind throws instead of working on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_right_text = null;
    target.rl_right_text = null;
    target.redPackCommonTab = null;
    target.redPackViewPager = null;
    target.rl_title = null;

    viewRlRightText.setOnClickListener(null);
    viewRlRightText = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    this.target = null;
  }
}
