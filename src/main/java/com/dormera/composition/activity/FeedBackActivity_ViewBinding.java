/*
 * Looks up each view in source and writes the references straight into the activity's fields, so a
 * missing id or a wrong view type fails while binding rather than later. The two clickable views
 * are also kept here so unbind can remove their listeners. unbind clears every reference and may
 * run only once after construction.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

/**
 * Binds the title bar and the two fields, and sends clicks on rl_back and btn_commit to onClick.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewBack;

  private View viewCommit;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps on
    // either view are not all passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewCommit = view;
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
    // Target doubles as the bound flag: once it is null, a second unbind throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.et_content = null;
    target.et_phone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
