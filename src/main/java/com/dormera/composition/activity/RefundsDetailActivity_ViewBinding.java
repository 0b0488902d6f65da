/*
 * Wires RefundsDetailActivity's eleven view fields to their layout views and hooks rl_back's click
 * to onClick through a debouncing listener. Because rl_back is the only clickable view, it is the
 * one view kept for unbind. unbind nulls all eleven fields, detaches that listener and clears the
 * target; calling it twice throws IllegalStateException.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class RefundsDetailActivity_ViewBinding<T extends RefundsDetailActivity> implements Unbinder {
  protected T target;

  private View viewRlBack;

  public RefundsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click target, so it is looked up once, cast to RelativeLayout,
    // and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each findRequiredViewAsType throws, quoting the field text, if the id is absent or the view
    // has another type, so a mismatched layout fails at bind time.
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_back_status = Utils.findRequiredViewAsType(source, R.id.tv_back_status, "field 'tv_back_status'", TextView.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_request_time = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tv_request_time'", TextView.class);
    target.tv_back_time = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tv_back_time'", TextView.class);
    // Bound as a plain View, matching its declared type in the activity.
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.tv_title = null;
    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_price = null;
    target.tv_back_status = null;
    target.tv_comp_title = null;
    target.tv_destination = null;
    target.tv_request_time = null;
    target.tv_back_time = null;
    target.title_layout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    this.target = null;
  }
}
