package app.liveness.webview;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.reactnativecommunity.webview.RNCWebView;
import com.reactnativecommunity.webview.RNCWebViewWrapper;
import com.wang.avi.AVLoadingIndicatorView;
import com.galviza.jalrevo.valrebex.ui.fragment.EventListener2;

import mono.bridge.MonoBridge;
import mono.bridge.MonoEvent;

import dialog.TermsPrivacyDialog;

import mono.connect.kit.ConnectKitActivity;

import org.json.JSONException;
import org.json.JSONObject;

import webviewevents.ShouldOverrideUrlEvent;

/** Shared WebViewClient; {@link #mode} selects how {@link #target} is driven. */
public final class MultiModeWebViewClient extends WebViewClient {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * target is cast by mode: 0 expects an RNCWebView, 1 a ConnectKitActivity, 2 a
     * TermsPrivacyDialog. A mismatched pair throws ClassCastException on the first callback that
     * mode handles.
     */
    public MultiModeWebViewClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Every branch returns true, so the WebView never navigates by itself. Mode 0 passes the
        // URL to React as an event, mode 1 drops it, and other modes load it in the same view.
        switch (this.mode) {
            case 0:
                WritableMap event = Arguments.createMap();
                event.putString("targetUrl", url);
                WebView targetWebView = (WebView) this.target;
                ((RNCWebView) targetWebView).a(targetWebView, new ShouldOverrideUrlEvent(event, RNCWebViewWrapper.c.getReactTagFromWebView(targetWebView)));
                return true;
            case 1:
                return true;
            default:
                webView.loadUrl(url);
                return true;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 2:
                super.onPageStarted(webView, url, bitmap);
                AVLoadingIndicatorView loadingView = ((TermsPrivacyDialog) this.target).loadingView;
                // Resets b and e and removes f before anything is scheduled. g is posted after 100
                // ms only while d is false, and d is then set, so repeated page starts post it
                // once.
                loadingView.b = -1L;
                loadingView.e = false;
                loadingView.removeCallbacks(loadingView.f);
                if (!loadingView.d) {
                    loadingView.postDelayed(loadingView.g, 100L);
                    loadingView.d = true;
                    break;
                }
                break;
            default:
                super.onPageStarted(webView, url, bitmap);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.mode) {
            case 1:
                // Mode 1 skips super. It hides d and c, then reports OPENED.
                ConnectKitActivity activity = (ConnectKitActivity) this.target;
                activity.d.setVisibility(View.GONE);
                activity.c.setVisibility(View.GONE);
                JSONObject data = new JSONObject();
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // The timestamp is in whole seconds, truncated, e.g. 12345 ms gives 12.
                    data.put("timestamp", currentTimeMillis / 1000);
                    MonoEvent openedEvent = new MonoEvent("OPENED", data);
                    EventListener2 listener = MonoBridge.getInstance().eventListener;
                    // With no listener registered the OPENED event is dropped silently.
                    if (listener != null) {
                        listener.run(openedEvent);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                super.onPageFinished(webView, url);
                ((TermsPrivacyDialog) this.target).loadingView.a();
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }
}
