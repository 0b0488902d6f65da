// Stands in for AgentWeb (com.just.library, AgentWeb's old package): puts a WebView into the given
// parent, loads the URL in it and reports the page's title. No progress indicator is drawn.
package com.just.library;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * with ignores its fragment, which the library's AgentWeb keeps as the host of the web view; here
 * the web view is built and added to the parent only when createAgentWeb runs.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.parent.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
        builder.parent.addView(webView, builder.layoutParams);
    }

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public static class Builder {
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        private Builder() {
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback titleCallback) {
            this.titleCallback = titleCallback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
