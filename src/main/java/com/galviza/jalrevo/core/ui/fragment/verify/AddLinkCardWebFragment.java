/*
 * Shows a web page in an embedded WebView, taking its address from the fragment's "url" argument.
 * initView finds the WebView and progress bar, configures them through initWebView, then loads the
 * address only when it is non-empty. loadData does nothing, and the WebView is destroyed with the
 * fragment.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.ui.verify.ChromeClientHost;
import app.ui.verify.MultiModeWebViewClient;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

public class AddLinkCardWebFragment extends BaseFragment {

    public AndroidXWebView webView;
    public ProgressBar progressBar;
    /**
     * Starts empty; getString returns null when the "url" key is absent, and TextUtils.isEmpty
     * treats both null and empty as nothing to load.
     */
    public String url = "";

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_fragment_add_link_card_web;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final int initView() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView = rootView.findViewById(ViewIds.aalaw_webview);
        progressBar = rootView.findViewById(ViewIds.aalaw_progressbar);
        // Clients and JavaScript are set before loadUrl, so the first load already uses them.
        initWebView();

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return 0;
    }

    @Override
    public final void loadData() {

    }

    private void initWebView() {
        progressBar.setMax(100);

        webView.requestFocus();

        webView.getSettings().setJavaScriptEnabled(true);// enable js

        webView.setWebViewClient(new MultiModeWebViewClient(this, 0));
        webView.setWebChromeClient(new ChromeClientHost(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
