/*
 * Binds WebviewTestActivity's text field, load button and WebView, and forwards clicks on the
 * button and the WebView to its onClick. unbind clears the three fields and both listeners and may
 * be called only once, since it nulls the target.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class WebviewTestActivity_ViewBinding<T extends WebviewTestActivity> implements Unbinder {
  protected T target;

  private View btnLoadView;

  private View webviewPreviewView;

  public WebviewTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etHtmlContent = Utils.findRequiredViewAsType(source, R.id.et_html_content, "field 'etHtmlContent'", EditText.class);
    View view;
    // The same view serves as both field and click target, so it is cast once for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onClick'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_preview, "field 'webviewPreview' and method 'onClick'");
    target.webviewPreview = Utils.castView(view, R.id.webview_preview, "field 'webviewPreview'", WebView.class);
    webviewPreviewView = view;
    // Both listeners debounce rapid clicks before calling onClick with the clicked view.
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
    // Throws if an earlier call already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHtmlContent = null;
    target.btnLoad = null;
    target.webviewPreview = null;

    // Detaching the listeners drops their reference to the activity.
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
    webviewPreviewView.setOnClickListener(null);
    webviewPreviewView = null;

    this.target = null;
  }
}
