/*
 * Binds UserBaseInfoActivity's views from a root view and routes clicks on eight profile rows to
 * its single onClick method. The constructor looks up each required view, stores the title and
 * title layout on the target, keeps each clickable row in a private field and attaches a listener.
 * unbind reverses this and may be called only once, because it clears the target at the end.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class UserBaseInfoActivity_ViewBinding<T extends UserBaseInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Row references are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View headView;

  private View nameView;

  private View gradeView;

  private View genderView;

  private View areaView;

  private View schoolView;

  private View nickNameView;

  public UserBaseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the layout; the string names the field or
    // method for that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another; each row forwards
    // the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'onClick'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClick'");
    areaView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.title_layout = null;

    // Listeners are removed so the row views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    areaView.setOnClickListener(null);
    areaView = null;

    this.target = null;
  }
}
