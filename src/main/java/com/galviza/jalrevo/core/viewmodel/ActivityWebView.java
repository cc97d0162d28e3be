package com.galviza.jalrevo.core.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.galviza.jalrevo.core.web.JsInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.camera.TaskRunnable;
import logging.Logger2;
import webcache.CacheModeEnum;

/**
 * WebView of the app's own H5 pages: exposes the app bridge to the page as "jalrevo", keeps the
 * address it is on (the bridge checks it before answering) and hands bridge results back to the
 * page through window.$Hybrid.callback.
 */
public class ActivityWebView extends AndroidXWebView {

    /**
     * The host page's part of the bridge.
     */
    public interface Callback {
        void openCustomerService(Bundle extras);
    }

    /** The address the page is on; the bridge refuses sensitive calls from unsafe addresses. */
    public String currentUrl;

    /** Data of the business that opened the page, read by the page through the bridge. */
    public String businessData;

    public JsInterface.JsCallback jsCallback;

    public Callback callback;

    public ActivityWebView(Context context) {
        this(context, null);
    }

    public ActivityWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        addJavascriptInterface(new WebViewJsInterface(this), "jalrevo");
    }

    public void setJsCallback(JsInterface.JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public Callback getWebCallBack() {
        return callback;
    }

    public void setWebCallBack(Callback callback) {
        this.callback = callback;
    }

    /**
     * DEFAULT lets the WebView follow the HTTP cache headers; any other mode loads from the network.
     */
    public void setCacheMode(CacheModeEnum mode) {
        getSettings().setCacheMode(mode == CacheModeEnum.DEFAULT ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        super.loadUrl(url);
    }

    /**
     * Answers a bridge call: the result goes to the page's callback registered under its "cbId".
     */
    public void sendJsCallback(Map<String, Object> data) {
        String json;
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Logger2.e("ActivityWebView", "sendJsCallback: ", e);
                }
            }
            json = jsonObject.toString();
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "sendJsCallback: ", e);
            json = "{}";
        }
        Object cbId = data.get("cbId");
        post(new TaskRunnable(this, 13, cbId != null ? cbId.toString() : null, json));
    }

    /**
     * Tears the page down: stops loading, leaves its parent and releases the WebView.
     */
    public void destroyWebView() {
        stopLoading();
        android.view.ViewParent parent = getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Calls a global function of the page with the given argument text.
     */
    public void callJsFunction(String function, String args) {
        String script = function + "(" + (args != null ? args : "") + ")";
        post(() -> evaluateJavascript(script, null));
    }
}
