// Stands in for AgentWeb's ChromeClientCallbackManager (com.just.library, AgentWeb's old
// package): the callbacks AgentWeb passes on from the web view's chrome client.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
