/*
 * Hosts a merchant H5 page in a WebView with JavaScript enabled and a "merchant" JavaScript
 * interface, and sends results back to the page through window.JalreVoJSBridge.callback. initData
 * chooses the page from a merchant extra, a whitelisted linkUrl or a server lookup, and
 * onNewIntent can switch merchants later. Pending callback ids live in callbackIds under the keys
 * ID_1, ID_2 and ID_3. Payment results from EventBus, authorization results (request 392) and
 * contact picks (request 393) each remove their id and answer the page once. The EventBus
 * registration made in initData is undone in onDestroy.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import app.atm.ui.ActionCallback;

import logging.Logger2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.message.TPMerchantPaymentMsg;
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView;
import com.galviza.jalrevo.main.export.bean.req.ThirdAuthorizationCodeReq;
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import app.account.login.ClickDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.merchant.handlers.MerchantListCallback;
import app.merchant.handlers.MerchantJsBridge;
import app.merchant.handlers.WebValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import app.api.MainApiHolder;

import app.theme.ColorRes2;

import app.util.AppCommonUtils;
import app.util4.AppUtils2;

import icons.jalrevo.IconResources;

import app.ui.verify.ChromeClientHost;
import app.ui.verify.MultiModeWebViewClient;

@Route(path = "/main/third_party_merchant")
public class ThirdPartyMerchantActivity extends BaseActivity {
    public ThirdPartyMerchantListResp.ThirdPartyMerchant merchant;
    public AndroidXWebView webView;
    public ProgressBar progressBar;
    public PpTitleBar titleBar;
    public String linkUrl;
    /**
     * Pending page callback ids keyed "ID_1" to "ID_3"; each is taken with remove, so a second
     * result for the same key finds null and invokeJsCallback skips the call.
     */
    public HashMap callbackIds;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_three_party_merchant_activity;
    }

    @Override
    public final void setupView() {
        webView = findViewById(ViewIds.web_view_container);
        progressBar = findViewById(ViewIds.progress_bar);
        // The intent extra wins; the query parameter of the same name is the fallback.
        linkUrl = getIntent().getStringExtra("linkUrl");
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = getQueryParameter("linkUrl");
        }
        callbackIds = new HashMap();
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        titleBar = findViewById(ViewIds.titleBar);
        int color = ContextCompat.getColor(this, ColorRes2.ppColorTextNormal);
        ImageView leftImageView = titleBar.leftImageView;
        // The title bar's left icon is replaced with a close icon in the normal text colour at
        // size 24.
        if (leftImageView != null) {
            leftImageView.setImageDrawable(AppUtils2.createIconDrawable(titleBar.getContext(),
                    IconResources.pay_CloseFill, null, color, 24));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Exposed to page scripts as window.merchant.
        webView.addJavascriptInterface(new MerchantJsBridge(this), "merchant");
        webView.setWebChromeClient(new ChromeClientHost(this, 5));
        webView.setWebViewClient(new MultiModeWebViewClient(this, 2));
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        titleBar.setRightImageView1ClickListener(new ClickDispatcher(this, 12));
    }

    @Override
    public final void initData() {
        EventBus.getDefault().register(this);
        merchant = (ThirdPartyMerchantListResp.ThirdPartyMerchant) getIntent().getSerializableExtra("merchant");
        // A merchant extra loads its service link directly. A bare linkUrl loads only if it passes
        // the H5 whitelist, and otherwise nothing is loaded. With neither, the progress bar shows
        // and the merchant is fetched from the server.
        if (merchant != null) {
            titleBar.setTitle(merchant.getMerchantName());
            webView.loadUrl(merchant.getServiceLink());
        } else if (!TextUtils.isEmpty(linkUrl)) {
            if (AppCommonUtils.isWhitelistedH5Url(linkUrl)) {
                this.webView.loadUrl(this.linkUrl);
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(1);
            MainApiHolder.apiClient.service.queryThirdPartyMerchantById()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MerchantListCallback(this));
        }
    }

    /**
     * Calls the page's bridge callback with two single-quoted arguments: callers pass a JSON
     * result string as callbackName and the stored id as id. A null or empty id returns without
     * running any script, and any exception is printed rather than thrown.
     */
    public final void invokeJsCallback(final String callbackName, final String id) {
        try {
            if (TextUtils.isEmpty(id)) {
                return;
            }
            webView.evaluateJavascript("javascript:window.JalreVoJSBridge.callback('"
                    + escapeJs(callbackName) + "','" + escapeJs(id) + "')", new WebValueCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the ones added for quotes and line breaks are not
        // doubled again; for example a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public final void startAuthorization(ThirdAuthorizationCodeReq req, String callCode) {
        showLoadingDialog(true);
        MainApiHolder.apiClient.service.requestAuthorization(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionCallback(this, 9, callCode, false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Authorization result: any result code other than RESULT_OK, including a cancel, is
        // reported as fail, and this path returns before super.onActivityResult.
        if (requestCode == 392) {
            JSONObject callback = new JSONObject();
            try {
                // 定义授权返回结果，success成功，fail失败
                if (resultCode == Activity.RESULT_OK) {
                    callback.put("result", "success");
                } else {
                    callback.put("result", "fail");
                }
            } catch (Exception e) {
                Logger2.e(TAG, "onActivityResult1: ", e);
            }
            // Sends {"result":"success"} or {"result":"fail"} to the id stored under ID_2.
            invokeJsCallback(callback.toString(), (String) callbackIds.remove("ID_2"));
            return;
        }
        // Contact pick: only RESULT_OK with both a name and a number answers the page; any early
        // return leaves the ID_3 id stored for a later pick.
        if (requestCode == 393 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String contactName = data.getStringExtra("contact_name");
            String contactNumber = data.getStringExtra("PHONE_NUMBER");
            if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactNumber)) {
                return;
            }
            JSONObject callbackResult = new JSONObject();
            try {
                callbackResult.put("name", contactName);
                callbackResult.put("number", contactNumber);
            } catch (Exception e) {
                Object[] logArgs = new Object[]{"onActivityResult2: ", e};
                Logger2.e(TAG, logArgs);
            }
            // Sends a JSON object with name and number fields to the id stored under ID_3.
            invokeJsCallback(callbackResult.toString(), (String) callbackIds.remove("ID_3"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through web history, except while the local network error page is showing; in
        // that case the activity closes, as it also does at the start of history.
        if (webView != null && webView.canGoBack() &&
                !"file:///android_asset/network_error.html".equals(webView.getUrl())) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent and emptied, with JavaScript switched off
            // first, before destroy() is called.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the result that the payment result screen posts on back and forwards its message to
     * the page under ID_1; it runs on the main thread, which evaluateJavascript requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentMessage(TPMerchantPaymentMsg message) {
        invokeJsCallback(message.getResultMsg(), (String) callbackIds.remove("ID_1"));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdPartyMerchantListResp.ThirdPartyMerchant newMerchant = (ThirdPartyMerchantListResp.ThirdPartyMerchant) intent.getSerializableExtra("merchant");
        // Reloads only when the new merchant's service link differs from the current one; the same
        // link keeps the page and its state.
        if (newMerchant != null && (merchant == null || !newMerchant.getServiceLink().equals(merchant.getServiceLink()))) {
            merchant = newMerchant;
            titleBar.setTitle(newMerchant.getMerchantName());
            webView.loadUrl(merchant.getServiceLink());
        }
    }
}
