package com.galviza.adsdk.widgets.jsinterfaces;

import android.webkit.JavascriptInterface;

import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;

/**
 * The object an ad page's script reaches in its WebView. Clicks go to the view that shows the
 * page; app data is answered only when the host supplied an IAppDataInterfaces.
 */
public class JsInterfaces {

    private final IJsClickListener mClickListener;
    private final IAppDataInterfaces mDataInterfaces;

    public JsInterfaces(IJsClickListener clickListener) {
        this(clickListener, null);
    }

    public JsInterfaces(IJsClickListener clickListener, IAppDataInterfaces dataInterfaces) {
        mClickListener = clickListener;
        mDataInterfaces = dataInterfaces;
    }

    @JavascriptInterface
    public void jsOnClickCallback(String param) {
        if (mClickListener != null) {
            mClickListener.jsOnClickCallback(param);
        }
    }

    @JavascriptInterface
    public String getAppInfo() {
        return mDataInterfaces == null ? "" : mDataInterfaces.getAppInfo();
    }

    @JavascriptInterface
    public String getAppInfo(String env) {
        return mDataInterfaces == null ? "" : mDataInterfaces.getAppInfo(env);
    }

    @JavascriptInterface
    public void showDialog(boolean isShow) {
        if (mDataInterfaces != null) {
            mDataInterfaces.showDialog(isShow);
        }
    }
}
