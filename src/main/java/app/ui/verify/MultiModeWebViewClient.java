/*
 * One WebViewClient serves three screens: the mode is chosen at construction, and data holds what
 * that mode needs. Mode 0 takes data as an AddLinkCardWebFragment and reads the card-linking
 * result from the URLs of finished pages. Mode 1 takes data as the starting URL string, tracks the
 * current URL on an ActivityWebView, logs requests and errors, and loads a local error page when
 * the start URL fails. Mode 2 takes data as a ThirdPartyMerchantActivity, keeps navigation in the
 * view and shows the error page on main-frame failures. Every callback passes other modes to the
 * base class, except onRenderProcessGone, which treats all modes alike.
 */
package app.ui.verify;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.Logger2;
import app.text.UtilHelpers;
import app.util.HandlerWrapper;

import com.galviza.jalrevo.core.bean.rsp.BindCardResponseBean;
import com.galviza.jalrevo.core.callback.PayVerificationCallback;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.ui.fragment.verify.AddLinkCardWebFragment;
import com.galviza.jalrevo.core.viewmodel.ActivityWebView;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.IntentUtils;

public final class MultiModeWebViewClient extends WebViewClient {
    public final int mode;
    /**
     * Declared as Object so one class can carry a fragment, a URL string or an activity. Each mode
     * casts it to its own type, so a mode paired with the wrong data type throws
     * ClassCastException at the first cast.
     */
    public final Object data;

    public MultiModeWebViewClient(Object data, int mode) {
        super();
        this.mode = mode;
        this.data = data;
    }

    private void ignoreWebError(WebView view, int errorCode, String description, String failingUrl) {
    }

    // Shows the local error page when the connection to the starting URL was closed
    public void handleConnectionClosed(WebView view, String url, int resultCode, String desc) {
        // Only a connect failure whose description is exactly net::ERR_CONNECTION_CLOSED counts.
        // Other connect errors leave the page as it is.
        if (resultCode == WebViewClient.ERROR_CONNECT && "net::ERR_CONNECTION_CLOSED".equals(desc)) {
            String failingUrl = (String) this.data;
            // Only a failure of the starting URL itself is replaced, so a closed connection on a
            // subresource or a later page is ignored. An empty start URL turns the swap off.
            if (!TextUtils.isEmpty(failingUrl) && failingUrl.equals(url)) {
                if (view instanceof ActivityWebView) {
                    ((ActivityWebView) view).loadUrl("file:///android_asset/network_error.html");
                }
            }
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Mode 1 records the URL on an ActivityWebView here, in onPageStarted and in
        // onPageFinished, so whichever of these fires updates currentUrl. A null URL keeps the
        // previous value.
        switch (this.mode) {
            case 1:
                if (url != null) {
                    if (view instanceof ActivityWebView) {
                        ((ActivityWebView) view).currentUrl = url;
                    }
                }
                super.doUpdateVisitedHistory(view, url, isReload);
                break;
            default:
                super.doUpdateVisitedHistory(view, url, isReload);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0:
                super.onPageFinished(view, url);
                // The hosting activity is cast to PayVerificationCallback on every branch below,
                // so it must implement that interface and the fragment must still be attached.
                AddLinkCardWebFragment fragment = (AddLinkCardWebFragment) this.data;
                Logger2.log(fragment.TAG, 3, UtilHelpers.concatTwoStrings("url:", url));
                // Three URL shapes are tested in order: a completion URL with a reference query,
                // two exact close or completion URLs with no query, and any other URL on the
                // wallet host carrying a JSON resp parameter. The order matters because the last
                // prefix test would also match the first two shapes.
                if (!TextUtils.isEmpty(url) && url.startsWith("https://www.wallet.example/complete?reference")) {
                    Uri uri = Uri.parse(url);
                    String reference = uri.getQueryParameter("reference");
                    String respCode = uri.getQueryParameter("respCode");
                    String respMsg = uri.getQueryParameter("respMsg");
                    // When respCode equals "00000000", the activity shows loading and queries the
                    // result with an empty first argument and the reference. Any other respCode, a
                    // missing one included, shows respMsg in an alert.
                    if ("00000000".equals(respCode)) {
                        ((PayVerificationCallback) fragment.getActivity()).payLoading();
                        ((PayVerificationCallback) fragment.getActivity()).queryPayResult("", reference);
                    } else {
                        ((PayVerificationCallback) fragment.getActivity()).showAlertDialog(respMsg);
                    }
                } else if ("https://standard.paystack.co/close".equals(url) || "https://www.wallet.example/complete".equals(url)) {
                    // The WebView is destroyed before the result query, and queryPayResult gets
                    // empty strings for both arguments.
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        webView.destroy();
                    }

                    ((PayVerificationCallback) fragment.getActivity()).payLoading();

                    ((PayVerificationCallback) fragment.getActivity()).queryPayResult("", "");
                } else if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("https://www.wallet.example")) {
                        // The resp parameter is parsed as JSON into BindCardResponseBean. A
                        // responsecode of "00" passes the token and the transaction number to
                        // queryPayResult, and any other code shows the response message.
                        String jsonStr = Uri.parse(url).getQueryParameter("resp");
                        Logger2.log(fragment.TAG, 3, UtilHelpers.concatTwoStrings("jsonStr: ", jsonStr));
                        HandlerWrapper.getInstance();
                        BindCardResponseBean bean = HandlerWrapper.fromJson2(jsonStr, BindCardResponseBean.class);
                        if ("00".equals(bean.getResponsecode())) {
                            ((PayVerificationCallback) fragment.getActivity()).payLoading();
                            ((PayVerificationCallback) fragment.getActivity()).queryPayResult(bean.getResponsetoken(), bean.getTransactionno());
                        } else {
                            String responsemessage = bean.getResponsemessage();
                            ((PayVerificationCallback) fragment.getActivity()).showAlertDialog(responsemessage);
                        }
                    }
                }
                break;
            case 1:
                if (url != null) {
                    if (view instanceof ActivityWebView) {
                        ((ActivityWebView) view).currentUrl = url;
                    }
                }
                super.onPageFinished(view, url);
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.mode) {
            case 1:
                if (url != null) {
                    if (view instanceof ActivityWebView) {
                        ((ActivityWebView) view).currentUrl = url;
                    }
                }
                super.onPageStarted(view, url, favicon);
                break;
            case 2:
                ThirdPartyMerchantActivity activity = (ThirdPartyMerchantActivity) this.data;
                super.onPageStarted(view, url, favicon);
                try {
                    // Going back to the auth page closes the merchant screen
                    WebBackForwardList list = view.copyBackForwardList();
                    // The activity finishes when a load of the auth page starts while the current
                    // history entry is not the last one. For example, with entries [auth,
                    // merchant] and current index 0 of size 2, going back to auth finishes the
                    // activity, but a forward load that lands at the end of the list does not.
                    if (list.getCurrentIndex() != list.getSize() - 1 && url.startsWith(AppConfig.getWebUrl("/static/open/auth/index.html"))) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    Object[] objArr = new Object[2];
                    objArr[0] = "onPageStarted: ";
                    objArr[1] = e;
                    Logger2.e(activity.TAG, objArr);
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            case 1:
                super.onReceivedError(view, request, error);
                Logger2.log("ActivityWebView", 3,
                        "onReceivedError()  errorCode: " + error.getErrorCode() + ", desc ription: " + error.getDescription()
                        + ", url:" + request.getUrl());
                // The request URL and the error description are turned into strings so that the
                // same check also serves the legacy callback at the end of the class.
                handleConnectionClosed(view, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
                break;
            // Mode 2 skips the base call and replaces the page only when the main frame failed, so
            // a broken image or script leaves the page in place.
            case 2:
                if (request.isForMainFrame()) {
                    view.loadUrl("file:///android_asset/network_error.html");
                }
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        switch (this.mode) {
            case 1:
                Logger2.log("ActivityWebView", 3,
                        androidx.camera.camera2.internal.TextHelpers.builderAroundNumber(error.getStatusCode(),
                        "onReceivedHttpError()  statusCode: ", ", url:").append(request.getUrl()).toString());
                // Mode 1 treats any status from 400 to 700 inclusive as a failure, but only for
                // the starting URL itself. For example, a 404 on the start page loads the error
                // page, while a 500 on an image does not.
                if (error.getStatusCode() >= 400 && error.getStatusCode() <= 700) {
                    String url = (String) this.data;
                    if (!TextUtils.isEmpty(url) && url.equals(request.getUrl().toString())) {
                        if (view instanceof ActivityWebView) {
                            ((ActivityWebView) view).loadUrl("file:///android_asset/network_error.html");
                        }
                    }
                }
                break;
            case 2:
                super.onReceivedHttpError(view, request, error);
                int statusCode = error.getStatusCode();
                // Mode 2 checks only 404 and 500, and only for the main frame, so a failing
                // subresource leaves the page alone.
                if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                    view.loadUrl("file:///android_asset/network_error.html");
                }
                break;
            default:
                super.onReceivedHttpError(view, request, error);
                break;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (this.mode) {
            case 0:
                {
                    // All three branches are the same. Below API 26 the method returns false. From
                    // API 26 it runs the base method and returns true, which tells the platform
                    // that the app has handled the lost renderer and keeps running.
                    boolean handled;
                    if (Build.VERSION.SDK_INT < 26) {
                        handled = false;
                    } else {
                        super.onRenderProcessGone(view, detail);
                        handled = true;
                    }
                    return handled;
                }
            case 1:
                {
                    boolean handled;
                    if (Build.VERSION.SDK_INT < 26) {
                        handled = false;
                    } else {
                        super.onRenderProcessGone(view, detail);
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled;
                    if (Build.VERSION.SDK_INT < 26) {
                        handled = false;
                    } else {
                        super.onRenderProcessGone(view, detail);
                        handled = true;
                    }
                    return handled;
                }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                Uri uri = request.getUrl();
                WebResourceResponse response;
                if (uri == null) {
                    response = super.shouldInterceptRequest(view, request);
                } else {
                    // Only the base call is timed, and the log line gets the URI's parts plus the
                    // elapsed milliseconds. The response is returned unchanged, and a null URI
                    // skips the log.
                    long currentTimeMillis = System.currentTimeMillis();
                    response = super.shouldInterceptRequest(view, request);
                    Logger2.log("ActivityWebView", 3, "host:" + uri.getHost() + ",  path: " + uri.getPath() + ",  prot: " + uri.getPort()
                            + ",  scheme: " + uri.getScheme() + ",  query: " + uri.getQuery() + ",  uri.toString: "
                            + uri.toString() + " " + (System.currentTimeMillis() - currentTimeMillis));
                }
                return response;
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 1:
                // Empty URLs go to the base method. tel: and mailto: links open the dialer or the
                // mail app with the text after the scheme, for example "tel:555" dials "555"
                // (substring from index 4), and returning true keeps the view from loading them.
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    if (url.startsWith("tel:")) {
                        ActivityUtils.startActivity(IntentUtils.getDialIntent(url.substring(4)));
                        return true;
                    } else if (url.startsWith("mailto:")) {
                        ActivityUtils.startActivity(IntentUtils.getSendEmailIntent(url.substring(7), true));
                        return true;
                    }
                } catch (Exception e) {
                    // If starting the activity fails, true is still returned, so the view does not
                    // try to load the link itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            case 2:
                // Mode 2 loads every link into the same view itself and returns true, so
                // navigation stays inside this WebView.
                view.loadUrl(url);
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Shortcut for mode 1: webUrl becomes the starting URL that both error paths compare failing
     * URLs against.
     */
    public MultiModeWebViewClient(String webUrl) {
        super();
        this.mode = 1;
        this.data = webUrl;
    }

    /**
     * Legacy error callback with the numeric error code. Mode 1 logs the error and runs the same
     * connection-closed check, while mode 2 does nothing here, not even the base call.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 1:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Logger2.log("ActivityWebView", 3,
                        "onReceivedError()  errorCode: " + errorCode + ", description: " + description + ", url:" + webView.getUrl()
                        + ", failingUrl = " + failingUrl);
                handleConnectionClosed(webView, failingUrl, errorCode, description);
                break;
            case 2:
                break;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
        }
    }
}
