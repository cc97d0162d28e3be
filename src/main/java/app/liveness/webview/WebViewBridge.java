package app.liveness.webview;

import android.webkit.JavascriptInterface;

import app.camera.DispatchRunnable;

import com.reactnativecommunity.webview.RNCWebView;

import com.facebook.common.logging.FLog;

public final class WebViewBridge {
    public RNCWebView webView;

    /**
     * Runs on a WebView JavaScript thread, so dispatch is posted to the view's UI thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        RNCWebView rNCWebView = this.webView;
        if (rNCWebView.getMessagingEnabled()) {
            rNCWebView.post(new DispatchRunnable(12, this, message));
        } else {
            // With messaging disabled the message is logged and dropped.
            FLog.w("RNCWebViewBridge", "ReactNativeWebView.postMessage method was called but messaging is disabled. Pass an onMessage handler to the WebView.");
        }
    }
}
