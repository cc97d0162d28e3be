package com.galviza.jalrevo.core.web;

import app.text.UtilHelpers;

import app.camera.TaskRunnable;

import spans.EventPoster;

import app.util.IntentFactory;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;
import app.util.CommonUtils;
import app.util.HandlerWrapper;

import logging.Logger2;

import app.caltabex.MultiTaskRunnable;
import app.caltabex.ClickActionListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.IntentUtils;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.Utils;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;

import app.resources9.ResourceIds;

import app.update.LocationManager2;

import app.drawee.AppUtils2;

import app.bridge3.AppServiceProvider;
import com.galviza.jalrevo.core.util.MediaStoreHelper;

import app.share.ShareUtils;

import fendenex.JsActionTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsInterface implements DefaultLifecycleObserver {
    /**
     * Allowlists used only by isIntentAllowed; HashSet lookups are exact and case-sensitive, so
     * hosts and schemes are lowercased with Locale.US before lookup, while package names are
     * compared as given.
     */
    public static final HashSet allowedHosts;
    public static final HashSet allowedPackages;
    public static final HashSet allowedSchemes;
    /**
     * Receives the fnName maps from invoke, share, onBack, setPendingBackPressed and getLocation;
     * while it is null those calls send nothing.
     */
    public WebJsCallback callback;
    /**
     * Read only by gotoPageWithParams for the "/main/echat" path, and cleared in onDestroy.
     */
    public WebJsCallback customerServiceCallback;
    /**
     * Volatile because bridge methods run on the WebView's background thread and must see the
     * latest value written from elsewhere; every whitelist gate in this class reads it.
     */
    public volatile String currentUrl;
    /**
     * Only letters, digits, dots and underscores, anchored at both ends and checked with
     * matches(), so "com.example.app" passes while "com.example&x=1" fails.
     */
    public static final Pattern marketIdPattern = Pattern.compile("^[a-zA-Z0-9._]+$");
    /**
     * Weak references, because the WebView holds this bridge object, and a strong reference back
     * would keep a closed activity and its view in memory.
     */
    public final WeakReference<WebView> viewRef;
    public final WeakReference<Activity> activityRef;

    /**
     * H5调原生JS时加回调
     */
    public interface JsCallback {
        /**
         * The resultMap holds "fnName", optionally "cbId", and "param", which is either the raw
         * JSON string from invoke or a Boolean from setPendingBackPressed.
         */
        void callback(Map<String, Object> resultMap);
    }


    public interface Callback {
        /**
         * Default no-op, so implementers override it only when they handle customer service; the
         * Bundle is the one gotoPageWithParams builds from the page's JSON.
         */
        default void openCustomerService(Bundle intentExtras) {
        }
    }


    public JsInterface(PWebActivity activity, WebView mView) {
        this.activityRef = new WeakReference<>(activity);
        this.viewRef = new WeakReference<>(mView);

        // The observer is registered only when the view's context is a LifecycleOwner; otherwise
        // onDestroy never fires and customerServiceCallback is never cleared here.
        if (mView != null) {
            Context viewContext = mView.getContext();
            if (viewContext instanceof LifecycleOwner) {
                ((LifecycleOwner) viewContext).getLifecycle().addObserver(this);
            }
        }
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {

        // Dropping the reference on destroy means a later "/main/echat" request falls through to
        // ARouter navigation instead of calling into a destroyed screen.
        customerServiceCallback = null;
    }

    static {
        allowedPackages = new HashSet(Arrays.asList("com.galviza.jalrevo", "com.google.android.gms", "com.android.vending"));
        allowedHosts = new HashSet(Arrays.asList("play.google.com", "play.app.goo.gl"));
        allowedSchemes = new HashSet(Arrays.asList("https", "market"));
    }

    public static boolean handleIntentUrl(@Nullable Activity activity, @Nullable WebView webView, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("intent://") || activity == null || activity.isFinishing()) {
            return false;
        }
        try {
            // URI_INTENT_SCHEME reads the "#Intent;...;end" fragment into action, package, data
            // and extras; malformed input throws and is caught below.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (intent == null) {
                return false;
            }
            if (!isIntentAllowed(intent)) {
                return false;
            }
            // isIntentAllowed already rejects an explicit component, and the selector is cleared
            // as well, so resolution depends only on the action, data and package that passed the
            // filter.
            intent.setComponent(null);
            intent.setSelector(null);
            // resolveActivity returns null when no installed activity matches, and only then is
            // the browser fallback considered.
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivity(intent);
                return true;
            }
            // The fallback URL was already checked by isIntentAllowed, so it can only be https on
            // an allowed host.
            String browserFallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (!TextUtils.isEmpty(browserFallbackUrl) && webView != null) {
                webView.loadUrl(browserFallbackUrl);
            }
            return true;
        } catch (Exception e) {
            Logger2.e("JsInterface", "Can't resolve intent://", e);
            return false;
        }
    }

    public static boolean isIntentAllowed(@NonNull Intent intent) {
        String packageName = intent.getPackage();
        if (!TextUtils.isEmpty(packageName) && !allowedPackages.contains(packageName)) {
            Logger2.log("JsInterface", 5, UtilHelpers.concatTwoStrings("Blocked package: ", packageName));
            return false;
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && !"android.intent.action.VIEW".equals(action)) {
            Logger2.log("JsInterface", 5, UtilHelpers.concatTwoStrings("Blocked action: ", action));
            return false;
        }
        if (intent.getComponent() != null) {
            Logger2.log("JsInterface", 5, "Blocked explicit component");
            return false;
        }
        Uri data = intent.getData();
        if (data != null) {
            String scheme = data.getScheme();
            // An empty scheme is rejected before toLowerCase, which would otherwise throw on null.
            if (TextUtils.isEmpty(scheme)) {
                Logger2.log("JsInterface", 5, UtilHelpers.concatTwoStrings("Blocked scheme: ", scheme));
                return false;
            }
            // Locale.US keeps lowercasing independent of the device language, where some locales
            // map "I" to a dotless letter.
            if (!allowedSchemes.contains(scheme.toLowerCase(Locale.US))) {
                Logger2.log("JsInterface", 5, UtilHelpers.concatTwoStrings("Blocked scheme: ", scheme));
                return false;
            }
            if ("https".equalsIgnoreCase(scheme)) {
                String host = data.getHost();
                if (TextUtils.isEmpty(host) || !allowedHosts.contains(host.toLowerCase(Locale.US))) {
                    Logger2.log("JsInterface", 5, "Blocked https host: " + data.getHost());
                    return false;
                }
            }
            // A market URI needs an id query parameter matching marketIdPattern; a missing id
            // counts as empty and is blocked.
            if ("market".equalsIgnoreCase(scheme)) {
                String param = data.getQueryParameter("id");
                if (TextUtils.isEmpty(param) || !marketIdPattern.matcher(param).matches()) {
                    Logger2.log("JsInterface", 5, EventPoster.concatObject("Blocked market uri: ", data));
                    return false;
                }
            }
        }
        // When a fallback is present, only https with an allowed host returns true; http, other
        // hosts and parse errors all reach the block at the end. When no fallback is present, the
        // intent is allowed.
        String browserFallbackUrl = intent.getStringExtra("browser_fallback_url");
        if (!TextUtils.isEmpty(browserFallbackUrl)) {
            if (browserFallbackUrl.startsWith("https://")) {
                try {
                    String host2 = Uri.parse(browserFallbackUrl).getHost();
                    if (!TextUtils.isEmpty(host2) && allowedHosts.contains(host2.toLowerCase(Locale.US))) {
                        return true;
                    }
                } catch (Exception e) {
                    // The exception is only logged, and control falls through to the blocking
                    // return below.
                    Logger2.log("JsInterface", 5, "Invalid fallback url: ".concat(browserFallbackUrl), e);
                }
            }
            Logger2.log("JsInterface", 5, "Blocked browser_fallback_url: ".concat(browserFallbackUrl));
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void setTheme(@NonNull final String status) {
        // Hands the status to a task run on the top activity's UI thread; if there is no top
        // activity, nothing happens.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new JsActionTask(status, 4));
        }
    }

    /**
     * app和H5交互时加回调
     */
    @JavascriptInterface
    public void invoke(String nativeParams) {
        // "fnName" is required: if it is missing or the JSON is invalid, getString or the
        // constructor throws, the exception is swallowed, and callback is not called. For example,
        // {"fnName":"pay","cbId":"7"} produces cbId "7", fnName "pay", and the whole string as
        // param.
        if (callback != null) {
            try {
                JSONObject paramsJson = new JSONObject(nativeParams);
                HashMap<String, Object> params = new HashMap<>();
                if (paramsJson.has("cbId")) {
                    params.put("cbId", paramsJson.getString("cbId"));
                }
                params.put("fnName", paramsJson.getString("fnName"));
                params.put("param", nativeParams); //把json string带给H5，让h5自己处理
                callback.callback(params);
            } catch (Exception e) {

            }
        }
    }

    @JavascriptInterface
    public void share() {
        if (callback != null) {
            HashMap<String, Object> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("fnName", "share");
            callback.callback(params);
        }
    }

    //调原生方法
    @JavascriptInterface
    public void onBack() {
        if (callback != null) {
            HashMap<String, Object> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("fnName", "onBack");
            callback.callback(params);
        }
    }

    //调原生方法
    @JavascriptInterface
    public void setPendingBackPressed(boolean isPressed) {
        if (callback != null) {
            HashMap<String, Object> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("fnName", "setPendingBackPressed");
            // Here param is a Boolean, unlike invoke, where it is the raw JSON string.
            params.put("param", isPressed);
            callback.callback(params);
        }
    }

    @JavascriptInterface
    public void ParseIntentUrl(String url) {
        // After the whitelist gate, the work is posted to the UI thread because handleIntentUrl
        // may call webView.loadUrl; a cleared view reference gives null, and the fallback is then
        // skipped.
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked ParseIntentUrl from unsafe url");
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        WebView webView = this.viewRef.get();
        activity.runOnUiThread(() -> handleIntentUrl(activity, webView, url));
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Converts the status bar height from pixels to dp, so the page can use it directly as a
        // layout size.
        return SizeUtils.px2dp(BarUtils.getStatusBarHeight());
    }

    @JavascriptInterface
    public String queryMyStoreVoiceNotification() {
        User user = BaseApplication.getInstance().getUser();
        // The preference key is the member id followed by a constant suffix; with no user, or no
        // stored value, the result is "0".
        String open = user != null && SPUtils.getInstance().getBoolean(user.getMemberId() + "KEY_MY_STORE_VOICE_NOTIFICATION_OPEN") ? "1" : "0";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VoiceNotificationOpen", open);
        } catch (Exception e) {
            Logger2.e("JsInterface", "queryMyStoreVoiceNotification: ", e);
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public void modifyMyStoreVoiceNotification(String open) {
        User user = BaseApplication.getInstance().getUser();
        if (user == null) {
            return;
        }
        String memberId = user.getMemberId();
        boolean open1 = false;
        // Only the exact string "1" stores true; "0", null or any other value stores false.
        if (!"0".equals(open) && "1".equals(open)) {
            open1 = true;
        }
        SPUtils.getInstance().put(memberId + "KEY_MY_STORE_VOICE_NOTIFICATION_OPEN", open1);
    }

    @JavascriptInterface
    public void sendEventBackToRN(String eventName, String eventContentJson) {
        // Prefers the real_rn_host activity over rn_host. The event is posted before finishing
        // back to that activity; when neither exists, the app goes home and no event is posted.
        Activity activity = AppCommonUtils.findActivityByRoute("/coreImpl/real_rn_host");
        if (activity == null) {
            activity = AppCommonUtils.findActivityByRoute("/coreImpl/rn_host");
        }
        if (activity != null) {
            CommonUtils.postEventWithContent(eventName, eventContentJson, null);
            ActivityUtils.finishToActivity(activity, false);
        } else {
            AppCommonUtils.gotoHome(null);
        }
    }

    @JavascriptInterface
    public void savePictureToLocalAndShare(String path, String text) {
        // getActivity returns only a non-finishing activity, so a closed screen silently skips the
        // share.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        MediaStoreHelper.shareImage(activity, path, text, new AppServiceProvider((byte) 0, 12));
    }

    @JavascriptInterface
    public void googleNavigator(double latitude, double longitude) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Coordinates pass through unchanged; the finishing check is repeated here, although
        // getActivity already excludes finishing activities.
        CommonUtils.openNavigation(activity, latitude, longitude);
    }

    @JavascriptInterface
    public boolean isSupportPhoneLock() {
        // Always reports no support, whatever the device.
        return false;
    }

    @JavascriptInterface
    public void gotoPage(String path) {
        // The top activity may be null and is passed on as is; when createIntent returns null,
        // nothing starts. The signup and login paths also carry the country locale as
        // "extra_data".
        Intent intent = IntentFactory.createIntent(ActivityUtils.getTopActivity(), path);

        if (intent != null && ("/account/signup".equals(path) || "/account/login".equals(path))) {
            intent.putExtra("extra_data", BaseApplication.getCountryLocale());
        }
        if (intent != null) {
            ActivityUtils.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void gotoPageWithParamsSync(String path, String params) {
        // Reports success regardless of the outcome, even when gotoPageWithParams blocked the call
        // or navigation failed; the map has no cbId, so callbackToWeb receives null for it.
        gotoPageWithParams(path, params);
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("goToPageStatus", "success");
        callbackToWeb(resultMap);
    }


    @JavascriptInterface
    public void gotoPageWithParams(String path, String params) {
        // Invalid JSON only throws in the constructor, because the opt methods do not throw; the
        // call then continues with an empty bundle and closeSelf 0. org.json yields Integer, Long
        // or Double for numbers, and nested objects, arrays and nulls are skipped. For example,
        // {"closeSelf":1,"id":"42","amt":9.5} gives closeSelf 1, and the bundle gets id "42", amt
        // 9.5 and closeSelf 1.
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked gotoPageWithParams from unsafe url");
            return;
        }
        Bundle bundle = new Bundle();
        int closeSelf = 0;
        try {
            JSONObject json = new JSONObject(params);
            closeSelf = json.optInt("closeSelf", 0);
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = json.opt(key);
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                }
            }
        } catch (JSONException e) {
            Logger2.e("JsInterface", "gotoPageWithParams: ", e);
        }

        // Customer service is handed to the screen's callback, returning early, so closeSelf is
        // ignored on this path.
        if ("/main/echat".equals(path) && this.customerServiceCallback != null) {
            this.customerServiceCallback.openCustomerService(bundle);
            return;
        }

        if ("/coreImpl/rn_host".equals(path)) {
            String moduleName = bundle.getString("rn_module_name");
            AppUtils2.goToRnPage(bundle, moduleName);
            // onBack only notifies callback, so with a null callback closeSelf has no effect.
            if (closeSelf == 1) {
                onBack();
            }
        } else {
            ARouter.getInstance()
                    .build(path)
                    .with(bundle)
                    .navigation();
            if (closeSelf == 1) {
                onBack();
            }
        }
    }

    @JavascriptInterface
    public void exitApp() {
        // Finishes every activity that ActivityUtils tracks, with no whitelist check.
        ActivityUtils.finishAllActivities();
    }

    @JavascriptInterface
    public void logEvent(@NonNull String eventId, String eventDataValue) {
        try {
            // The event JSON is converted to a Map first; any exception from parsing or sending is
            // logged, and the event is dropped.
            StatisticsUtil.getInstance().sendEvent(eventId, HandlerWrapper.fromJson2(eventDataValue, Map.class));
        } catch (Exception e) {
            Logger2.e("JsInterface", "logEvent: ", e);
        }
    }

    @JavascriptInterface
    public void commonShareDialog(final String businessType, final String shareText, final String params) {
        try {

            // The activity, its local class name and the three share arguments go to a task run on
            // its UI thread; any exception here is swallowed.
            Activity fActivity = getActivity();
            if (fActivity == null) {
                return;
            }
            String activityName = fActivity.getLocalClassName();
            fActivity.runOnUiThread(new MultiTaskRunnable(activityName, businessType, shareText, params, fActivity, 0));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void shareTitleAndText(String title, String shareTxt) {
        // An empty share text ends the call, while an empty title is still passed on.
        if (TextUtils.isEmpty(shareTxt)) {
            return;
        }
        ShareUtils.shareText(ActivityUtils.getTopActivity(), title, shareTxt);
    }

    @JavascriptInterface
    public String getUserInfo() {
        // A blocked call returns "" rather than "{}". isPalmForceUser is always false, user fields
        // are added only when logged in, and org.json drops a key whose value is null.
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked getUserInfo from unsafe url");
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isPalmForceUser", false);
            User user = BaseApplication.getInstance().getUser();
            if (user != null) {
                jsonObject.put("memberId", user.getMemberId());
                jsonObject.put("firstName", user.getFirstName());
                jsonObject.put("middleName", user.getMiddleName());
                jsonObject.put("lastName", user.getLastName());
                jsonObject.put("nickName", user.getNickName());
                jsonObject.put("fullName", user.getFullName());
                jsonObject.put("avatar", user.getAvatar());
                jsonObject.put("email", user.getEmail());
                jsonObject.put("birthday", user.getBirthday());
                jsonObject.put("phoneNumber", user.getPhoneNumber());
            }

        } catch (Exception e) {
            Logger2.e("JsInterface", "getUserInfo: ", e);
        }

        return jsonObject.toString();
    }

    @JavascriptInterface
    public String getBusinessData() {
        // Always returns null to the page.
        return null;
    }

    @JavascriptInterface
    public void jumpTransferPage(String transType, int businessType, String accountNo, String sourceType, String memberId) {
        // sourceType and memberId go into the bundle under fixed keys; exceptions are printed and
        // the call ends.
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked jumpTransferPage from unsafe url");
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("core_order_source_type", sourceType);
            bundle.putString("MEMBER_ID", memberId);
            CommonUtils.navigateToInputAmount(transType, businessType, accountNo, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void gotoActivityPage(String url) {
        // Passes the URL straight to AppCommonUtils.openLink without the whitelist gate.
        AppCommonUtils.openLink(url);
    }

    @JavascriptInterface
    public void jump2NextRouter() {
        Activity topActivity = getActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        // The MessageEvent is posted on the default EventBus before the activity finishes.
        EventBus.getDefault().post(new MessageEvent(391));
        topActivity.finish();
    }

    @JavascriptInterface
    public void launchApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            // Any exception from building or starting the launch intent is swallowed, so the page
            // gets no signal of failure.
            Intent intent = IntentUtils.getLaunchAppIntent(packageName, true);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void openExternalBroswer(String url) {
        // Only strings that RegexUtils.isURL accepts open an external browser; others are ignored.
        if (RegexUtils.isURL(url)) {
            Intent intent = IntentUtils.getOpenUrlIntent(url, true);
            ActivityUtils.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void gotoSendSmsPage(String phoneStr) {
        try {
            // For example, {"phones":["123","456"],"smsText":"hi"} builds "smsto:123,456" with
            // body "hi". A missing "phones" array throws, is printed, and nothing starts; a
            // missing smsText becomes "".
            JSONObject obj = new JSONObject(phoneStr);
            JSONArray phones = obj.getJSONArray("phones");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phones.length(); i++) {
                sb.append(phones.get(i).toString());
                if (i < (phones.length() - 1)) {
                    sb.append(",");
                }
            }
            String smsText = obj.optString("smsText");
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SENDTO);
            it.setData(Uri.parse("smsto:" + sb.toString()));
            it.putExtra("sms_body", smsText);

            ActivityUtils.startActivity(it);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String queryAppNotificationEnable() {
        // Returns "" when no usable activity exists. If either switch is off, the dialog is posted
        // to the UI thread, but the JSON is returned at once without waiting for the user's
        // choice.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return "";
        }
        Boolean systemNoticeOpen = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        Boolean appNoticeOpen = LocationManager2.getInstance().storage.getBoolean("key_notification", true);
        if (!systemNoticeOpen || !appNoticeOpen) {
            activity.runOnUiThread(() -> {
            Builder builder = new Builder(activity);
            builder.title = MessageDialog.trimText(activity.getString(ResourceIds.core_notification_permission));
            builder.message = activity.getString(ResourceIds.core_notification_permission_tips);
            String positiveText = activity.getString(ResourceIds.core_allow_now);
            // The listener receives both flags, so it can tell which setting is off; the negative
            // button has no listener.
            ClickActionListener positiveListener = new ClickActionListener(this, systemNoticeOpen, activity, appNoticeOpen);
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            builder.negativeText = activity.getString(ResourceIds.core_no_thanks);
            builder.negativeListener = null;
            builder.show();
            });
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // For example, system on and app off returns
            // {"notificationsEnabled":"1","appNotificationsEnabled":"0"}.
            jsonObject.put("notificationsEnabled", systemNoticeOpen ? "1" : "0");
            jsonObject.put("appNotificationsEnabled", appNoticeOpen ? "1" : "0");
        } catch (Exception e) {
            Logger2.e("JsInterface", "queryAppNotificationEnable: ", e);
        }
        return jsonObject.toString();
    }

    /**
     * 获取位置许可状态
     */
    @JavascriptInterface
    public String getPermissionLocationStatus() {
        // "0" only when both the configured location permission and coarse location are denied;
        // either grant gives "1". Any exception is logged, and "{}" is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            if (ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), AppConfig.getLocationPermission()) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                jsonObject.put("permissionLocation", "0");

            } else {
                jsonObject.put("permissionLocation", "1");
            }
        } catch (Exception e) {
            Logger2.e("JsInterface", "getPermissionLocationStatus: ", e);
        }
        return jsonObject.toString();
    }

    /**
     * 获取定位
     */
    @JavascriptInterface
    public String getLocation() {
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked getLocation from unsafe url");
            return "";
        }
        // A blocked call returns "", a denied permission returns {"permission":false}, and
        // otherwise "permission" is true with coordinates as strings.
        JSONObject jsonObject = new JSONObject();
        //判断是否授予定位权限
        if (ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), AppConfig.getLocationPermission()) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ActivityUtils.getTopActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            try {
                jsonObject.put("permission", false);
            } catch (JSONException ignored) {
            }
        } else {
            try {
                LocationRecord location = LocationManager2.getInstance().getLocationRecord();
                jsonObject.put("permission", true);
                // Coordinates are added only for a stored record that has not expired, so the page
                // can receive "permission":true with no latitude or longitude.
                if (null != location && !location.isExpired()) {
                    jsonObject.put("latitude", String.valueOf(location.getLatitude()));
                    jsonObject.put("longitude", String.valueOf(location.getLongitude()));
                }
            } catch (Exception e) {
                Logger2.e("JsInterface", "getLocation: ", e);
            }
        }

        // The callback is notified after the JSON is built, whether or not permission was granted.
        if (callback != null) {
            HashMap<String, Object> params = androidx.window.embedding.MapAndCaseHelpers.mapOfOne("fnName", "getLocation");
            callback.callback(params);
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public String getAppInfo() {
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked getAppInfo from unsafe url");
            return "";
        }
        // Both overloads share the whitelist gate and differ only in passing the page's body as
        // the second argument.
        return CommonUtils.buildHttpHeaderInfo(null, null);
    }

    @JavascriptInterface
    public String getAppInfo(String body) {
        if (!AppCommonUtils.isWhitelistedH5Url(this.currentUrl)) {
            Logger2.e("JsInterface", "Blocked getAppInfo from unsafe url");
            return "";
        }
        return CommonUtils.buildHttpHeaderInfo(null, body);
    }

    @JavascriptInterface
    public void clearWebviewCache(boolean cleanAll) {
        // clearCache must run on the UI thread, so it is posted onto the view; cleanAll also
        // clears disk files.
        WebView mView = viewRef.get();
        if (mView == null) {
            return;
        }
        mView.post(() -> mView.clearCache(cleanAll));
    }

    @JavascriptInterface
    public void clipBoardCopy(String content) {
        //复制功能
        ClipboardUtils.copyText(content);
    }

    /**
     * 复制拼单分享内容到剪贴板
     */
    @JavascriptInterface
    public void clipBoardCopyGroupShareOrder(String contentStr) {
        Context context = Utils.getApp(); //获取Context
        // Uses the application context from Utils.getApp, so copying works without an activity.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("GROUP_BUY_CLIP", contentStr));
    }

    @JavascriptInterface
    public void close() {
        // Finishes the view's own activity when its context is an Activity, otherwise the top
        // activity, skipping one that is already finishing.
        WebView mView = viewRef.get();
        if (mView == null) {
            return;
        }
        Context mContext = mView.getContext();
        Activity fActivity = null;
        if (mContext instanceof Activity) {
            fActivity = (Activity) mContext;
        } else {
            fActivity = ActivityUtils.getTopActivity();
        }

        if (fActivity == null || fActivity.isFinishing()) {
            return;
        }

        fActivity.finish();
    }

    /**
     * Looks up the activity in order: the stored reference if it is alive and not finishing, then
     * the view's context if it is an Activity, then the top activity. It returns null when the
     * view is gone or the candidate is finishing.
     */
    public final Activity getActivity() {
        Activity fActivity = null;
        if (activityRef != null) {
            fActivity = activityRef.get();
        }
        if (fActivity != null && !fActivity.isFinishing()) {
            return activityRef.get();
        }

        WebView mView = null;
        if (viewRef != null) {
            mView = viewRef.get();
        }

        if (mView == null) {
            return null;
        }

        Context mContext = mView.getContext();
        if (mContext instanceof Activity) {
            fActivity = (Activity) mContext;
        } else {
            fActivity = ActivityUtils.getTopActivity();
        }

        if (fActivity == null || fActivity.isFinishing()) {
            return null;
        }
        return fActivity;
    }

    /**
     * Each key is copied into JSON, a per-key failure skips only that key, and an outer failure
     * sends "{}". For example, {"goToPageStatus":"success"} is sent with a null cbId; nothing is
     * sent when the view is gone.
     */
    public final void callbackToWeb(HashMap<String, Object> resultMap) {
        String json;
        try {
            JSONObject jsonObject = new JSONObject();
            for (String key : resultMap.keySet()) {
                try {
                    jsonObject.put(key, resultMap.get(key));
                } catch (JSONException e) {
                    Logger2.e("JsInterface", "convertToJson1: ", e);
                }
            }
            json = jsonObject.toString();
        } catch (Exception e) {
            Logger2.e("JsInterface", "convertToJson2: ", e);
            json = "{}";
        }

        String cbId = (String) resultMap.get("cbId");
        WebView mView = viewRef.get();
        if (mView != null) {
            // Posting moves delivery onto the WebView's thread, because this may be called from
            // the bridge thread.
            mView.post(new TaskRunnable(json, 14, cbId, mView));
        }
    }
}
