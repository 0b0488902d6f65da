/*
 * Connects a RegisterActivity to its inflated layout. The constructor finds each required view by
 * id inside source and stores the typed views on the activity's fields. It also gives four views
 * debounced click listeners that all forward to the single target.onClick. Its own references to
 * those four views let unbind detach the listeners after clearing the activity's fields, and
 * clearing target makes a second unbind fail.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can remove the click listeners. The views behind
   * rl_back, btn_next and tv_login_straight are not stored on the activity at all.
   */
  private View viewLoginStraight;

  private View viewBack;

  private View viewNext;

  private View viewYongHuXieYi;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_yong_hu_xie_yi, "field 'tv_yong_hu_xie_yi' and method 'onClick'");
    target.tv_yong_hu_xie_yi = Utils.castView(view, R.id.tv_yong_hu_xie_yi, "field 'tv_yong_hu_xie_yi'", TextView.class);
    viewYongHuXieYi = view;
    // Every listener here calls the same target.onClick, so that method has to tell the four
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.cbHasRead = Utils.findRequiredViewAsType(source, R.id.cb_has_read, "field 'cbHasRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_straight, "method 'onClick'");
    viewLoginStraight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, after target was cleared, stops here instead of reaching the already-nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_yong_hu_xie_yi = null;
    target.et_phone = null;
    target.et_nick = null;
    target.title_layout = null;
    target.cbHasRead = null;

    // The anonymous listeners capture target, so removing them means these views no longer hold on
    // to the activity.
    viewYongHuXieYi.setOnClickListener(null);
    viewYongHuXieYi = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLoginStraight.setOnClickListener(null);
    viewLoginStraight = null;

    this.target = null;
  }
}
