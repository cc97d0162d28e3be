/*
 * Bridges JavaScript running in an ActivityWebView to native app features. Each
 * @JavascriptInterface method can be called from page script, and it reads or updates app state,
 * navigates, shares, or forwards a request to the hosting web view. Several methods first check
 * the web view's currentUrl with AppCommonUtils.isWhitelistedH5Url; if the check fails they return
 * an empty string or do nothing. Requests that the native side handles go through
 * webView.jsCallback as a map keyed by "fnName", and invoke adds "cbId" and "param". WebView calls
 * these methods on a background thread, so work on views and activities is posted to the web view
 * or run through runOnUiThread.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.ad.MeClickHandler;

import app.camera.DeferredActionRunner;
import app.camera.TaskRunnable;

import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.IntentFactory;
import app.util.StatisticsUtil;
import app.util.HandlerWrapper;

import logging.Logger2;

import app.bridge.factory.BridgeFactoryA;
import app.bridge3.AppServiceProvider;
import com.galviza.jalrevo.core.util.MediaStoreHelper;

import app.callback.AdClickListener;

import app.callback3.RateDialogAdCallback;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;

import app.drawee.AppUtils2;

import app.resources9.ResourceIds;

import app.update.LocationManager2;

import app.event.EventPoster;

import app.share.ShareUtils;

import fendenex.JsActionTask;

import androidx.window.embedding.MapAndCaseHelpers;

import com.galviza.jalrevo.core.config.AppConfig;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.web.JsInterface;
import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.IntentUtils;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewJsInterface {
    /**
     * Hosting web view. It supplies currentUrl for the URL check, along with businessData,
     * jsCallback, callback and a Context.
     */
    public final ActivityWebView webView;

    public WebViewJsInterface(ActivityWebView webView) {
        this.webView = webView;
    }

    /**
     * Hands an intent-style URL to JsInterface.handleIntentUrl on the top activity's UI thread. It
     * does nothing if the current page fails the URL check or no activity is on top.
     */
    @JavascriptInterface
    public void ParseIntentUrl(String url) {
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked ParseIntentUrl from unsafe url");
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        topActivity.runOnUiThread(() -> JsInterface.handleIntentUrl(topActivity, webView, url));
    }

    @JavascriptInterface
    public void clearWebviewCache(boolean includeDiskFiles) {
        // Clearing the cache touches the WebView, so it is posted to the view's thread instead of
        // running on the JavaScript bridge thread.
        webView.post(() -> webView.clearCache(includeDiskFiles));
    }

    @JavascriptInterface
    public void clipBoardCopy(String text) {
        ClipboardUtils.copyText(text);
    }

    @JavascriptInterface
    public void clipBoardCopyGroupShareOrder(String text) {
        // Writes straight to the system clipboard with the label "GROUP_BUY_CLIP", unlike
        // clipBoardCopy, which goes through ClipboardUtils.
        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("GROUP_BUY_CLIP", text));
    }

    @JavascriptInterface
    public void close() {
        Logger2.log("ActivityWebView", 3, "bvn close >>>");
        // Posts event 568 with value 200 on the default EventBus, then finishes the activity
        // hosting the web view. If the view's context is not an Activity, it finishes the top
        // activity instead.
        EventBus.getDefault().post(new MessageEvent(568, Integer.valueOf(200)));
        View view = this.webView;
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        } else if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().finish();
        }
    }

    @JavascriptInterface
    public void commonShareDialog(String businessType, String shareText, String params) {
        // Any exception is swallowed, so the page gets no error signal. The share runs later on
        // the web view's thread and receives the top activity's local class name.
        try {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity == null) {
                return;
            }
            webView.post(new DeferredActionRunner(topActivity.getLocalClassName(), businessType, shareText, params, 7));
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }

    @JavascriptInterface
    public String getAppInfo() {
        // When the URL check fails this returns an empty string rather than JSON, so page code has
        // to handle both forms.
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked getAppInfo from unsafe url");
            return "";
        }
        return CommonUtils.buildHttpHeaderInfo(null, null);
    }

    @JavascriptInterface
    public String getBusinessData() {
        // Returns the web view's businessData as stored, with no URL check.
        return this.webView.businessData;
    }

    @JavascriptInterface
    public String getLocation() {
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked getLocation from unsafe url");
            return "";
        }
        JSONObject json = new JSONObject();
        // Location counts as granted if either the configured location permission or coarse
        // location is held; "permission" is false only when both are missing. The top activity
        // serves as the Context for both checks.
        if (ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), AppConfig.getLocationPermission()) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            try {
                json.put("permission", false);
            } catch (JSONException e) {
            }
        } else {
            try {
                // With permission, "permission" is true even when no record exists. Latitude,
                // longitude and updateTime are added as strings only when LocationManager2 returns
                // a record.
                LocationRecord record = LocationManager2.getInstance().getLocationRecord();
                json.put("permission", true);
                if (record != null) {
                    json.put("latitude", String.valueOf(record.getLatitude()));
                    json.put("longitude", String.valueOf(record.getLongitude()));
                    json.put("updateTime", String.valueOf(record.getUpdateTime()));
                }
            } catch (Exception e) {
                Logger2.e("ActivityWebView", "getLocation: ", e);
            }
        }
        // After the result is built, the native side is also notified with fnName "getLocation",
        // whether or not permission was granted.
        if (this.webView.jsCallback != null) {
            HashMap<String, Object> params = MapAndCaseHelpers.mapOfOne("fnName", "getLocation");
            this.webView.jsCallback.callback(params);
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getPermissionLocationStatus() {
        JSONObject json = new JSONObject();
        try {
            // Uses the same either-permission rule as getLocation, but reports the result as the
            // string "1" or "0" under "permissionLocation" and skips the URL check.
            if (ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), AppConfig.getLocationPermission()) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                json.put("permissionLocation", "0");
            } else {
                json.put("permissionLocation", "1");
            }
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "getPermissionLocationStatus: ", e);
        }
        return json.toString();
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Returns the status bar height in dp, not pixels.
        return SizeUtils.px2dp(BarUtils.getStatusBarHeight());
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked getUserInfo from unsafe url");
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            // "isPalmForceUser" is always false. The user fields are added only when getUser
            // returns a user, so with no user the JSON holds just that one key.
            json.put("isPalmForceUser", false);
            User user = BaseApplication.getInstance().getUser();
            if (user != null) {
                json.put("memberId", user.getMemberId());
                json.put("firstName", user.getFirstName());
                json.put("middleName", user.getMiddleName());
                json.put("lastName", user.getLastName());
                json.put("nickName", user.getNickName());
                json.put("fullName", user.getFullName());
                json.put("avatar", user.getAvatar());
                json.put("email", user.getEmail());
                json.put("birthday", user.getBirthday());
                json.put("phoneNumber", user.getPhoneNumber());
            }
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "getUserInfo: ", e);
        }
        return json.toString();
    }

    @JavascriptInterface
    public void googleNavigator(double latitude, double longitude) {
        CommonUtils.openNavigation(this.webView.getContext(), latitude, longitude);
    }

    @JavascriptInterface
    public void gotoActivityPage(String url) {
        AppCommonUtils.openLink(url);
    }

    @JavascriptInterface
    public void gotoPage(String pagePath) {
        Intent intent = IntentFactory.createIntent(this.webView.getContext(), pagePath);
        // The signup and login pages also receive the country locale as "extra_data". When
        // IntentFactory returns null, nothing is started.
        if (intent != null && ("/account/signup".equals(pagePath) || "/account/login".equals(pagePath))) {
            intent.putExtra("extra_data", BaseApplication.getCountryLocale());
        }
        if (intent != null) {
            ActivityUtils.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void gotoPageWithParams(String pagePath, String params) {
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked gotoPageWithParams from unsafe url");
            return;
        }
        // Copies each top-level JSON value into the Bundle according to its runtime type; nested
        // objects, arrays and JSON null match no branch and are left out. Malformed JSON fails in
        // the constructor and is logged, and navigation still goes ahead with an empty bundle.
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.opt(key);
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Double) value).doubleValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                }
            }
        } catch (JSONException e) {
            Logger2.e("ActivityWebView", "gotoPageWithParams: ", e);
        }
        // "/main/echat" goes to the web view's callback when one is set; without a callback it
        // falls through to ARouter like any other path.
        if ("/main/echat".equals(pagePath)) {
            ActivityWebView.Callback callback = this.webView.callback;
            if (callback != null) {
                callback.openCustomerService(bundle);
                return;
            }
        }
        // The rn_host path opens through AppUtils2.goToRnPage with the module name from the
        // bundle's "rn_module_name" key. Every other path is routed through ARouter with the
        // bundle attached.
        if ("/coreImpl/rn_host".equals(pagePath)) {
            AppUtils2.goToRnPage(bundle, bundle.getString("rn_module_name"));
        } else {
            ARouter.getInstance().build(pagePath).with(bundle).navigation();
        }
    }

    @JavascriptInterface
    public void gotoPageWithParamsSync(String pagePath, String params) {
        gotoPageWithParams(pagePath, params);
        // gotoPageWithParams returns nothing, so "goToPageStatus" is set to "success" without
        // checking its outcome. The resulting {"goToPageStatus":"success"} is posted to the web
        // view through TaskRunnable.
        HashMap hashMap = new HashMap();
        hashMap.put("goToPageStatus", "success");
        View view = this.webView;
        String resultJson = "{}";
        try {
            JSONObject json = new JSONObject();
            for (String key : (Set<String>) hashMap.keySet()) {
                try {
                    json.put(key, hashMap.get(key));
                } catch (JSONException e) {
                    Logger2.e("ActivityWebView", "convertToJson1: ", e);
                }
            }
            resultJson = json.toString();
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "convertToJson2: ", e);
        }
        String callbackId = (String) hashMap.get("cbId");
        view.post(new TaskRunnable(view, 13, resultJson, callbackId));
    }

    @JavascriptInterface
    public void gotoSendSmsPage(String param) {
        try {
            // Expects JSON such as {"phones":["111","222"],"smsText":"hi"}. The phones are joined
            // into "smsto:111,222", and smsText becomes the sms_body extra, or "" when it is
            // missing. A missing "phones" array throws a JSONException that is only printed, so no
            // SMS screen opens.
            JSONObject json = new JSONObject(param);
            JSONArray phones = json.getJSONArray("phones");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phones.length(); i++) {
                builder.append(phones.get(i).toString());
                if (i < phones.length() - 1) {
                    builder.append(",");
                }
            }
            String smsText = json.optString("smsText");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            intent.setData(Uri.parse("smsto:" + ((Object) builder)));
            intent.putExtra("sms_body", smsText);
            ActivityUtils.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void invoke(String param) {
        // Forwards a generic call to the native side. The map holds cbId and fnName from the JSON
        // plus the whole raw param string. Invalid JSON or a missing cbId or fnName is silently
        // ignored, and nothing happens when jsCallback is null.
        if (this.webView.jsCallback != null) {
            try {
                JSONObject json = new JSONObject(param);
                HashMap hashMap = new HashMap();
                hashMap.put("cbId", json.getString("cbId"));
                hashMap.put("fnName", json.getString("fnName"));
                hashMap.put("param", param);
                this.webView.jsCallback.callback(hashMap);
            } catch (Exception e) {
            }
        }
    }

    @JavascriptInterface
    public void jump2NextRouter() {
        // Posts event 391, then finishes the hosting activity, or the top activity, the same way
        // close does.
        EventPoster.postMessageEvent(391, EventBus.getDefault());
        View view = this.webView;
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        } else if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().finish();
        }
    }

    @JavascriptInterface
    public void jumpTransferPage(String transType, int businessType, String accountNo, String sourceType, String memberId) {
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked jumpTransferPage from unsafe url");
            return;
        }
        try {
            // sourceType and memberId travel in a Bundle under "core_order_source_type" and
            // "MEMBER_ID", while the other arguments go straight to
            // CommonUtils.navigateToInputAmount. Any failure is printed and not reported to the
            // page.
            Bundle bundle = new Bundle();
            bundle.putString("core_order_source_type", sourceType);
            bundle.putString("MEMBER_ID", memberId);
            CommonUtils.navigateToInputAmount(transType, businessType, accountNo, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void launchApp(String packageName) {
        // A null or empty package name is ignored, and a failure to build or start the launch
        // intent is swallowed.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            ActivityUtils.startActivity(IntentUtils.getLaunchAppIntent(packageName, true));
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void logEvent(@NonNull String eventId, String eventData) {
        try {
            // eventData is parsed as JSON into a Map through HandlerWrapper; if parsing fails, the
            // error is logged and no event is sent.
            StatisticsUtil.getInstance().sendEvent(eventId, HandlerWrapper.getInstance().fromJson(eventData, Map.class));
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "logEvent: ", e);
        }
    }

    @JavascriptInterface
    public void modifyMyStoreVoiceNotification(String open) {
        User user = BaseApplication.getInstance().getUser();
        if (user == null) {
            return;
        }
        String memberId = user.getMemberId();
        // Stores true only for "1"; "0" and any other value store false. The key is per user,
        // prefixed with the member id, and nothing is stored when there is no user.
        SPUtils.getInstance().put(memberId + "KEY_MY_STORE_VOICE_NOTIFICATION_OPEN", "0".equals(open) ? false : "1".equals(open));
    }

    @JavascriptInterface
    public void onBack() {
        if (this.webView.jsCallback != null) {
            // Only the function name goes to the native side; no parameters are attached.
            this.webView.jsCallback.callback(MapAndCaseHelpers.mapOfOne("fnName", "onBack"));
        }
    }

    @JavascriptInterface
    public void openCustomerService() {
        ActivityWebView.Callback callback = this.webView.callback;
        if (callback != null) {
            callback.openCustomerService(null);
        }
    }

    @JavascriptInterface
    public void openExternalBroswer(String link) {
        // Only links that pass RegexUtils.isURL are opened.
        if (RegexUtils.isURL(link)) {
            ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(link, true));
        }
    }

    @JavascriptInterface
    public String queryAppNotificationEnable() {
        View view = this.webView;
        // Two flags are read: the system notification setting from NotificationManagerCompat, and
        // the app's own "key_notification" value in MMKV, which defaults to true.
        Boolean notificationsEnabled = Boolean.valueOf(NotificationManagerCompat.from(view.getContext()).areNotificationsEnabled());
        Boolean appNotificationsEnabled = Boolean.valueOf(LocationManager2.getInstance().mmkv.getBoolean("key_notification", true));
        // If either flag is off, a dialog is posted to the UI thread. The method does not wait for
        // the user's choice and returns the current flags right away.
        if (!notificationsEnabled.booleanValue() || !appNotificationsEnabled.booleanValue()) {
            view.post(() -> {
            Builder builder = new Builder(view.getContext());
            builder.title = MessageDialog.trimText(view.getContext().getString(ResourceIds.core_notification_permission));
            builder.message = view.getContext().getString(ResourceIds.core_notification_permission_tips);
            String string = view.getContext().getString(ResourceIds.core_allow_now);
            MeClickHandler handler = new MeClickHandler(this, notificationsEnabled, appNotificationsEnabled);
            builder.positiveText = string;
            builder.positiveListener = handler;
            builder.negativeText = view.getContext().getString(ResourceIds.core_no_thanks);
            builder.negativeListener = null;
            builder.show();
            });
        }
        JSONObject json = new JSONObject();
        try {
            // Both flags are reported as "1" or "0" strings, not booleans.
            json.put("notificationsEnabled", notificationsEnabled.booleanValue() ? "1" : "0");
            json.put("appNotificationsEnabled", appNotificationsEnabled.booleanValue() ? "1" : "0");
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "queryAppNotificationEnable: ", e);
        }
        return json.toString();
    }

    @JavascriptInterface
    public String queryMyStoreVoiceNotification() {
        String open;
        User user = BaseApplication.getInstance().getUser();
        // Reads the per-user key written by modifyMyStoreVoiceNotification and reports "0" when
        // there is no user or the stored value is false.
        if (user != null && SPUtils.getInstance().getBoolean(user.getMemberId() + "KEY_MY_STORE_VOICE_NOTIFICATION_OPEN")) {
            open = "1";
        } else {
            open = "0";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("VoiceNotificationOpen", open);
        } catch (Exception e) {
            Logger2.e("ActivityWebView", "queryMyStoreVoiceNotification: ", e);
        }
        return json.toString();
    }

    @JavascriptInterface
    public void savePictureToLocalAndShare(String url, String text) {
        MediaStoreHelper.shareImage(this.webView.getContext(), url, text, new AppServiceProvider((byte) 0, 12));
    }

    @JavascriptInterface
    public void sendEventBackToRN(String eventName, String params) {
        // Looks for the real_rn_host activity first and falls back to rn_host. If one is found,
        // the event is posted and ActivityUtils.finishToActivity returns to it; if neither exists,
        // the app goes home and the event is not posted.
        Activity findActivityByRoute = AppCommonUtils.findActivityByRoute("/coreImpl/real_rn_host");
        if (findActivityByRoute == null) {
            findActivityByRoute = AppCommonUtils.findActivityByRoute("/coreImpl/rn_host");
        }
        if (findActivityByRoute != null) {
            CommonUtils.postEventWithContent(eventName, params, null);
            ActivityUtils.finishToActivity(findActivityByRoute, false);
            return;
        }
        AppCommonUtils.gotoHome(null);
    }

    @JavascriptInterface
    public void setPendingBackPressed(boolean pendingBackPressed) {
        if (this.webView.jsCallback != null) {
            HashMap<String, Object> params = MapAndCaseHelpers.mapOfOne("fnName", "setPendingBackPressed");
            // The flag goes to the native side under "param" as a Boolean, e.g.
            // {fnName=setPendingBackPressed, param=true}.
            params.put("param", Boolean.valueOf(pendingBackPressed));
            this.webView.jsCallback.callback(params);
        }
    }

    @JavascriptInterface
    public void setTheme(@NonNull String theme) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // The theme is applied by a JsActionTask on the top activity's UI thread; with no top
        // activity, nothing happens.
        topActivity.runOnUiThread(new JsActionTask(theme, 3));
    }

    @JavascriptInterface
    public void share() {
        if (this.webView.jsCallback != null) {
            this.webView.jsCallback.callback(MapAndCaseHelpers.mapOfOne("fnName", "share"));
        }
    }

    @JavascriptInterface
    public void shareTitleAndText(String title, String shareText) {
        // An empty shareText stops the share, but an empty title does not.
        if (TextUtils.isEmpty(shareText)) {
            return;
        }
        ShareUtils.shareText(this.webView.getContext(), title, shareText);
    }

    @JavascriptInterface
    public void showRateDialog() {
        LocationManager2.getInstance().mmkv.getLong("key_rate_dialog_show_time", -1L);
        View view = this.webView;
        // Shows an interstitial ad using the rate slot id from resources; the RateDialogAdCallback
        // is given this interface.
        new InterstitialAdView(view.getContext().getString(ResourceIds.ad_fund_lottery_rate_slot_id), 1, new AdClickListener(22), new BridgeFactoryA(19)).show(view.getContext(), new RateDialogAdCallback(this, 0));
    }

    @JavascriptInterface
    public boolean isSupportPhoneLock() {
        // Always reports that phone lock is unsupported.
        return false;
    }

    @JavascriptInterface
    public String getAppInfo(String body) {
        // Overload that passes the page's body as the second argument to buildHttpHeaderInfo,
        // behind the same URL check as the no-argument form.
        if (!AppCommonUtils.isWhitelistedH5Url(webView.currentUrl)) {
            Logger2.e("ActivityWebView", "Blocked getAppInfo from unsafe url");
            return "";
        }
        return CommonUtils.buildHttpHeaderInfo(null, body);
    }
}
