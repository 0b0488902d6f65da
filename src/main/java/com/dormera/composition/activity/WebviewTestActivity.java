/*
 * Renders HTML typed into a text field inside a WebView for preview. onCreate binds the views and
 * sets the WebView's encoding, single-column layout and normal text size. Pressing the load button
 * wraps the text with HtmlTextUtil and loads it as data.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;

import app.support.HtmlTextUtil;

public class WebviewTestActivity extends AppCompatActivity {
  @BindView(R.id.webview_preview) WebView webviewPreview;
  @BindView(R.id.et_html_content) EditText etHtmlContent;
  @BindView(R.id.btn_load) Button btnLoad;

  private void initWebView() {
    webviewPreview.getSettings().setDefaultTextEncodingName("UTF-8");
    webviewPreview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webviewPreview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
  }

  private void loadPreview(String content) {
    // Empty input returns early and leaves the previous preview unchanged.
    if (content.isEmpty()) return;
    // Loaded with a base URL so the data is taken as-is, not parsed as a URL.
    webviewPreview.loadDataWithBaseURL(
        null,
        HtmlTextUtil.getWebViewContent(content),
        "text/html",
        "UTF-8",
        null);
    // Shows the preview and gives it an opaque light grey background.
    webviewPreview.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    webviewPreview.setBackgroundColor(0xfff6f6f6);
  }

  @OnClick({ R.id.webview_preview, R.id.btn_load }) public void onClick(View view) {
    // Clicks on the WebView itself fall to the default case and do nothing.
    switch (view.getId()) {
      case R.id.btn_load:
        String content = etHtmlContent.getText().toString();
        loadPreview(content);
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview_test);
    ButterKnife.bind(this);
    initWebView();
  }
}
