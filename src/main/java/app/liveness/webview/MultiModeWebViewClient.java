package app.liveness.webview;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wang.avi.AVLoadingIndicatorView;

import dialog.TermsPrivacyDialog;

/** Shared WebViewClient; {@link #mode} selects how {@link #target} is driven. */
public final class MultiModeWebViewClient extends WebViewClient {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * Mode 2 expects a TermsPrivacyDialog as target; a mismatched pair throws ClassCastException
     * on the first page callback.
     */
    public MultiModeWebViewClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The URL is loaded in the same view, so the WebView never navigates by itself.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 2:
                super.onPageStarted(webView, url, bitmap);
                AVLoadingIndicatorView loadingView = ((TermsPrivacyDialog) this.target).loadingView;
                // show() posts the delayed show once, so repeated page starts show it once.
                loadingView.show();
                break;
            default:
                super.onPageStarted(webView, url, bitmap);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.mode) {
            case 2:
                super.onPageFinished(webView, url);
                ((TermsPrivacyDialog) this.target).loadingView.hide();
                return;
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }
}
