/*
 * Binds HtmlContentActivity's views for ButterKnife. The constructor finds the WebView by id and
 * stores it in the activity's field; unbind clears that field and the held target.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class HtmlContentActivity_ViewBinding<T extends HtmlContentActivity> implements Unbinder {
  protected T target;

  public HtmlContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview_content = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webview_content'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview_content = null;

    this.target = null;
  }
}
