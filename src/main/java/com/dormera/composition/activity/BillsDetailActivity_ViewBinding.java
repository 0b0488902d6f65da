/*
 * Fills BillsDetailActivity's eleven view fields from views found by id in source. A lookup fails
 * with a message naming the field when the view is absent or of the wrong type. The back button is
 * stored as rl_back and also gets a click listener that calls onClick. unbind nulls every field,
 * removes that listener and clears target, so a second call throws.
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

public class BillsDetailActivity_ViewBinding<T extends BillsDetailActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  public BillsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then requires a
    // RelativeLayout, so changing this view's type in the layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept separately because unbind nulls target.rl_back but still needs this view to clear its
    // listener.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sdv_teacher_icon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'", SimpleDraweeView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_back_status = Utils.findRequiredViewAsType(source, R.id.tv_back_status, "field 'tv_back_status'", TextView.class);
    target.tv_comp_title = Utils.findRequiredViewAsType(source, R.id.tv_comp_title, "field 'tv_comp_title'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_request_time = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tv_request_time'", TextView.class);
    target.tv_back_time = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tv_back_time'", TextView.class);
    // title_layout is bound as a plain View, so any view type in the layout works for it.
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

    // Removing the listener drops the anonymous class's captured reference to target, so the
    // listener no longer holds the activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
