/*
 * Binds SelectUploadWayActivity's title views and wires its four clickable areas to the activity's
 * onClick, and unbind undoes all of it. The constructor writes view references straight into the
 * target's fields. It also keeps its own references to the clickable views so that unbind can
 * detach their listeners. A binding is used once: unbind clears target, and a second unbind then
 * throws.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SelectUploadWayActivity_ViewBinding<T extends SelectUploadWayActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewImgTextUpload;

  private View viewTextUpload;

  private View viewImgUpload;

  /**
   * source is the view tree searched for each id. A findRequiredView lookup fails when its id is
   * absent, so the layout must contain all six ids.
   */
  public SelectUploadWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    // Each debouncing listener guards against rapid repeat taps and forwards the clicked view, so
    // the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_text_upload, "method 'onClick'");
    viewImgTextUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text_upload, "method 'onClick'");
    viewTextUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_upload, "method 'onClick'");
    viewImgUpload = view;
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
    // target also serves as the bound flag: it is non-null from construction until the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.title_layout = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from these views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgTextUpload.setOnClickListener(null);
    viewImgTextUpload = null;
    viewTextUpload.setOnClickListener(null);
    viewTextUpload = null;
    viewImgUpload.setOnClickListener(null);
    viewImgUpload = null;

    this.target = null;
  }
}
