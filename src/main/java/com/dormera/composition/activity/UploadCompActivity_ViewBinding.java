/*
 * Binds UploadCompActivity's views by id into its package-visible fields, routes four clickable
 * views to its onClick, and undoes all of it in unbind. Every lookup uses a required-view call, so
 * a missing id fails during binding with the field or method name in the message. Clicks pass
 * through DebouncingOnClickListener before reaching target.onClick. The clickable views are kept
 * in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.R;
import com.dormera.composition.widget.draglinearlayout.DragLinearLayout;

public class UploadCompActivity_ViewBinding<T extends UploadCompActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewOldTitle;

  private View viewBack;

  private View viewSelectTitle;

  private View viewCommit;

  public UploadCompActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_draft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tv_draft'", TextView.class);
    target.tv_new_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_new_title_tips, "field 'tv_new_title_tips'", TextView.class);
    target.tv_oldtitle = Utils.findRequiredViewAsType(source, R.id.tv_oldtitle, "field 'tv_oldtitle'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_require = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'et_require'", EditText.class);
    target.ll_img_content = Utils.findRequiredViewAsType(source, R.id.ll_img_content, "field 'll_img_content'", LinearLayout.class);
    target.ll_text_content = Utils.findRequiredViewAsType(source, R.id.ll_text_content, "field 'll_text_content'", LinearLayout.class);
    // ll_oldTitle is both a field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.ll_oldTitle, "field 'll_oldTitle' and method 'onClick'");
    target.ll_oldTitle = Utils.castView(view, R.id.ll_oldTitle, "field 'll_oldTitle'", LinearLayout.class);
    viewOldTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_comp = Utils.findRequiredViewAsType(source, R.id.sv_comp, "field 'sv_comp'", ScrollView.class);
    target.sb_ios_public = Utils.findRequiredViewAsType(source, R.id.sb_ios_public, "field 'sb_ios_public'", SwitchButton.class);
    target.in_title_layout = Utils.findRequiredView(source, R.id.in_title_layout, "field 'in_title_layout'");
    target.photoArea = Utils.findRequiredViewAsType(source, R.id.photo_area, "field 'photoArea'", DragLinearLayout.class);
    // rl_back, rl_select_title and btn_commit have no field in the activity; only their click
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_title, "method 'onClick'");
    viewSelectTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewCommit = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_draft = null;
    target.tv_new_title_tips = null;
    target.tv_oldtitle = null;
    target.et_title = null;
    target.et_content = null;
    target.et_require = null;
    target.ll_img_content = null;
    target.ll_text_content = null;
    target.ll_oldTitle = null;
    target.sv_comp = null;
    target.sb_ios_public = null;
    target.in_title_layout = null;
    target.photoArea = null;

    // Removing the listeners drops their references to the activity held through target.
    viewOldTitle.setOnClickListener(null);
    viewOldTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectTitle.setOnClickListener(null);
    viewSelectTitle = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Clearing target marks the bindings as gone for any later unbind call.
    this.target = null;
  }
}
