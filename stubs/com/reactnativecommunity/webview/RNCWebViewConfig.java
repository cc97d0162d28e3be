// Stand-in for react-native-webview's RNCWebViewConfig (npm react-native-webview): a hook that sets up
// each web view the module creates.
package com.reactnativecommunity.webview;

import android.webkit.WebView;

public interface RNCWebViewConfig {
    void configWebView(WebView webView);
}
