/*
 * Wires MessageActivity's annotated view fields and click handler to its layout. The constructor
 * looks up each required view in source, casts it to the field's type and assigns it on the
 * target. It also attaches a debouncing listener to four clickable views, which forwards each
 * click to target.onClick; onClick then branches on the view id. unbind reverses all of this by
 * nulling every assigned field, detaching the listeners and clearing target, after which a second
 * call throws.
 */
package com.dormera.composition.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.AutoLoadListView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so that unbind can detach the listeners it installed.
   */
  private View viewRightText;

  private View viewBack;

  private View viewSelectAll;

  private View viewDelete;

  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.message_SwipeRefresh = Utils.findRequiredViewAsType(source, R.id.message_SwipeRefresh, "field 'message_SwipeRefresh'", SwipeRefreshLayout.class);
    // rl_right_text is both a bound field and a click source. It is looked up once, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    viewRightText = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_listView = Utils.findRequiredViewAsType(source, R.id.message_listView, "field 'message_listView'", AutoLoadListView.class);
    target.btn_select_all = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btn_select_all'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.cate_title = Utils.findRequiredView(source, R.id.cate_title, "field 'cate_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_all, "method 'onClick'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the fields be cleared through it before this.target is nulled
    // at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_right_text = null;
    target.message_SwipeRefresh = null;
    target.rl_right_text = null;
    target.message_listView = null;
    target.btn_select_all = null;
    target.ll_bottom = null;
    target.iv_select = null;
    target.cate_title = null;

    // Removing the listeners releases the anonymous classes that capture target, so views that
    // outlive the activity do not keep it reachable.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
