/*
 * Static helpers shared across the ad SDK: WebView setup, context checks that guard listener
 * callbacks, main-thread posting, per-slot expiry stored in AdSpUtils, request signing, event
 * tracking through AnalysisManager, and small date, IO and configuration queries. The listener
 * helpers share one pattern. They skip the call when the listener is null or the context is a
 * dying activity, and they swallow any exception the listener throws, so a host callback cannot
 * break the SDK's flow.
 */
package com.galviza.adsdk.utils;

import android.webkit.WebViewClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.camera.core.impl.StringHelpers;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.event.AdEvent;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces;
import com.galviza.analysis.AnalysisManager;
import com.galviza.analysis.data.network.SignatureUtils;
import com.galviza.analysis.utils.StringUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class AdSdkUtils {


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void setupWebView(Context context, WebView mWebView, String baseFileName, JsInterfaces interfaces) {
        if (mWebView == null) {
            return;
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        File cacheFile;
        // External cache is preferred; when getExternalCacheDir returns null, the internal cache
        // directory is used instead. The folder name comes from StringHelpers.concat of
        // baseFileName and AD_CACHE.
        if (context.getExternalCacheDir() != null) {
            cacheFile = new File(context.getExternalCacheDir(),
                    StringHelpers.concat(baseFileName, "AD_CACHE"));
        } else {
            cacheFile = new File(context.getCacheDir(),
                    StringHelpers.concat(baseFileName, "AD_CACHE"));
        }
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        //设置背景透明
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // JavaScript stays off unless a bridge object is given; with one, pages reach it as the
        // global galvizaAdSdk.
        if (interfaces != null) {
            webSetting.setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(interfaces, "galvizaAdSdk");
        }
        // A plain WebViewClient keeps page navigation inside this WebView rather than handing URLs
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }


    /**
     * Walks down ContextWrapper layers until it reaches an Activity, which must be neither
     * finishing nor destroyed, or a non-wrapper context, which counts as valid; null is invalid.
     * Activity is tested first because it is itself a ContextWrapper.
     */
    public static boolean isValidGlideContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        } else if (context instanceof ContextWrapper) {
            return isValidGlideContext(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    /**
     * Posts to the main looper even when called from the main thread, so the runnable runs later
     * rather than inline; a null runnable is ignored.
     */
    public static void runInMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        } catch (Exception e) {
        }
    }

    public static void onAdClosed(Context context, IAdListener listener) {
        if (listener == null || !isValidGlideContext(context)) {
            return;
        }
        try {
            listener.onClosed();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The raw slot id is the key; the callers in this document pass an absolute epoch time in
     * milliseconds.
     */
    public static void setAdExpiredTime(String slotId, long expiredTime) {
        AdSpUtils.getInstance().put(slotId, expiredTime);
    }

    public static long getAdExpiredTime(String slotId) {
        return AdSpUtils.getInstance().getLong(slotId, 0);
    }

    public static boolean checkAdExpired(String slotId) {
        // A slot with no stored expiry reads 0, so it counts as expired.
        long expiredTime = AdSdkUtils.getAdExpiredTime(slotId);
        long nowMillis = System.currentTimeMillis();
        if (nowMillis >= expiredTime) {
            return true;
        }
        return expiredTime - nowMillis > 2 * 60 * 1000;
    }

    public static String getSignatureHeader(String originData) {
        // The data is MD5-hashed first, and the hash string is then signed with the merchant
        // private key from AdManager.
        String md5TargetString = StringUtil.encryptMD5String(originData);
        return SignatureUtils.sign(md5TargetString, AdManager.get().getMerchantPrivateKey());
    }

    public static void onLoadAdSuccess(Context context, IAdListener listener) {
        if (listener == null || !isValidGlideContext(context)) {
            return;
        }
        try {
            listener.onLoadSuccess();
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void onLoadAdFailed(Context context, IAdListener listener) {
        if (listener == null || !isValidGlideContext(context)) {
            return;
        }
        try {
            listener.onLoadFailed();
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void onClickAd(Context context, IAdListener listener, AdEntity entity) {
        if (listener == null || !isValidGlideContext(context)) {
            return;
        }
        try {
            listener.onClick(entity);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * True only for slot type 1 with a non-empty h5ImageUrl; a null ad gives false.
     */
    public static boolean isImageOnlyWebAd(AdEntity ad, int slotType) {
        if (ad == null) {
            return false;
        }
        return slotType == 1
                && !TextUtils.isEmpty(ad.h5ImageUrl);
    }

    /**
     * Convenience overload that records a single occurrence, eventNumber 1.
     */
    public static void trackEvent(String adId, long adShowTime, String adSlotId,
                                  String eventType,
                                  String eventSubType,
                                  String pointWindowX,
                                  String pointWindowY,
                                  String behaviorId, String relatedId) {
        trackEvent(adId, adShowTime, adSlotId, eventType, eventSubType, pointWindowX, pointWindowY,
                behaviorId, relatedId, 1);
    }

    public static void trackEvent(String adId, long adShowTime, String adSlotId,
                                  String eventType,
                                  String eventSubType,
                                  String pointWindowX,
                                  String pointWindowY,
                                  String behaviorId, String relatedId, int eventNumber) {
        AdManager manager = AdManager.get();
        AnalysisManager.track(manager.getApplicationId(), manager.getMerchantId(), manager.getMerchantPrivateKey(),
                adId, adShowTime, adSlotId, eventType, eventSubType, pointWindowX, pointWindowY,
                behaviorId, relatedId, eventNumber);
    }

    /**
     * Unpacks an AdEvent and passes its count as the event number.
     */
    public static void trackEvent(AdEvent adEvent) {
        trackEvent(adEvent.adId, adEvent.adShowTime, adEvent.adSlotId,
                adEvent.eventType, adEvent.eventSubType, adEvent.pointWindowX,
                adEvent.pointWindowY, adEvent.behaviorId, adEvent.relatedId,
                adEvent.count);
    }

    /**
     * The application id with the current epoch millis appended, so appId "abc" at millis 1234
     * gives "abc1234". Two calls in the same millisecond yield the same id.
     */
    public static String getBehaviorId() {
        return AdManager.get().getApplicationId() + System.currentTimeMillis();
    }

    /**
     * Local midnight at the start of today, from a Calendar in the default time zone.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static boolean isToday(final long timeInMillis) {
        long weeOfToday = getWeeOfToday();
        // Half-open range from today's midnight up to midnight plus 86,400,000 ms (24 hours). A
        // time of exactly midnight counts as today; the next midnight does not.
        return timeInMillis >= weeOfToday && timeInMillis < (weeOfToday + 86400000L);
    }

    /**
     * Closes each non-null argument in turn; an IOException from one is ignored so the rest are
     * still closed.
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static boolean isRtlLayout(Context context) {
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        // Reads the layout direction from the context's resource configuration, not from any
        // particular view.
        int result = config.getLayoutDirection();
        return result == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES. Any exception,
     * including one from a null view, yields false.
     */
    public static boolean isInDarkMode(View view) {
        boolean isInDarkMode = false;
        try {
            Configuration configuration = view.getResources().getConfiguration();
            int uiMode = configuration.uiMode;
            uiMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
            isInDarkMode = uiMode == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception e) {

        }
        return isInDarkMode;
    }

}
