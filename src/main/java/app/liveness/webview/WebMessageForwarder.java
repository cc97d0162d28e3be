package app.liveness.webview;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.reactnativecommunity.webview.RNCWebView;

/**
 * Forwards the data and source origin of each posted message. isMainFrame and the reply proxy are
 * not used.
 */
public final class WebMessageForwarder implements WebViewCompat.WebMessageListener {
    public final RNCWebView webView;

    public WebMessageForwarder(RNCWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        this.webView.c(message.getData(), sourceOrigin.toString());
    }
}
