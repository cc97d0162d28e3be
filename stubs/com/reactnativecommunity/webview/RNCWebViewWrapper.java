// Stand-in for react-native-webview's RNCWebViewWrapper (npm react-native-webview): the React view
// that wraps an RNCWebView; its id is the react tag the web view's events are sent for.
package com.reactnativecommunity.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class RNCWebViewWrapper extends FrameLayout {

    public static final class Companion {
        private Companion() {
        }

        public int getReactTagFromWebView(WebView webView) {
            return webView.getParent() instanceof View ? ((View) webView.getParent()).getId() : -1;
        }
    }

    public static final Companion c = new Companion();

    public RNCWebViewWrapper(Context context, RNCWebView webView) {
        super(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
