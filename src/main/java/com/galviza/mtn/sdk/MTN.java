/*
 * Entry point for the payment SDK. init takes the application context and secret key, then fills
 * static fields in other classes: the application, the app key, a base URL chosen by environment,
 * a shared HTTP client with 60-second timeouts and fixed headers, and the log switch. start passes
 * a configuration and result handler to Auth.go. decrypt wraps UiHelpers.decryptField and returns
 * its input when that throws.
 */
package com.galviza.mtn.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.datastore.preferences.protobuf.UiHelpers;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.mtn.sdk.config.Configuration;
import com.galviza.mtn.sdk.util.Auth;
import com.galviza.mtn.sdk.util.MTNHandler;

import config.MtnSdkManager;
import app.bridge.PayHttpClient;
import app.drawee.AppUtils2;
import header.HeaderParams;
import http.HttpClient;
import http.HttpConfig;
import logging.LogConfig;
import net.HttpClientProvider;

public class MTN {
    public static final int ENV_PROD = 1;
    public static final int ENV_PREM = 2;
    public static final int ENV_DEV= 3;
    public static final int ENV_CI= 4;

    public static final int RESULT_YES = 101;
    public static final int RESULT_ERROR = 102;
    public static final int RESULT_CANCEL = 886;

    public static final String MTN_NG = "100016";
    public static final String MTN = "100018";

    //sdk初始化，主要是为了设置secret_key,默认环境为正式环境
    public static void init(Context context, String secretKey){
        // The one-argument-shorter overload always selects ENV_PROD.
        init(context, secretKey, ENV_PROD);
    }

    //可选有正式环境（参数：MTN.ENV_PROD）和预生产环境（MTN.ENV_PREM）
    public static void init(Context context, String secretKey,int enviroment) {
        // The application context is stored instead of the given context, so an Activity passed in
        // is not held statically.
        CommonUtils.application = (Application) context.getApplicationContext();
        MtnSdkManager.getInstance().appKey = secretKey;
        // The switch has no default, so a value outside 1 to 4 leaves AppUtils2.cachedValue as it
        // was, yet init still builds the client with logging on.
        switch (enviroment) {
            case ENV_PROD:
                AppUtils2.cachedValue = "https://ng-app.mobile.example";
                break;
            case ENV_PREM:
                AppUtils2.cachedValue = "https://ng-preprod-app.mobile.example";
                break;
            case ENV_DEV:
                AppUtils2.cachedValue = "https://ng-test-app.mobile.example";
                break;
            case ENV_CI:
                AppUtils2.cachedValue = "https://test-ci.sandbox.example";
                break;
        }
        // Timeouts are in milliseconds here: 60000 is 60 seconds for connect and for read.
        HttpConfig httpConfig = new HttpConfig(CommonUtils.application);
        httpConfig.connectTimeout = 60000;
        httpConfig.readTimeout = 60000;
        // In every put below the runtime value comes first and the fixed label second, for example
        // Build.MODEL with "deviceModel".
        HeaderParams headers = httpConfig.headers;
        headers.put("NG", "countryCode");
        headers.put(PayHttpClient.getDeviceId(), "deviceId");
        headers.put(Build.MODEL, "deviceModel");
        headers.put("android", "deviceType");
        headers.put(Build.BRAND, "brand");
        headers.put("1.0.21", "version");
        // Worked example: an app labelled "Demo" with versionName "2.0", versionCode 5 and Android
        // release 14 yields "Demo/2.05 (Android 14)". A failed name lookup puts the text "null" in
        // place of the name.
        headers.put(getAppName(CommonUtils.application.getPackageName()) + "/"
                + getAppVersionName(CommonUtils.application.getPackageName()) + ""
                + getAppVersionCode(CommonUtils.application.getPackageName())
                + " (Android " + Build.VERSION.RELEASE + ")", "User-Agent");
        // The key is read back from MtnSdkManager, where it was stored just above.
        headers.put(MtnSdkManager.getInstance().appKey, "secret_key");
        // The client replaces any earlier one, so calling init again rebuilds headers and timeouts
        // from scratch.
        HttpClientProvider.client = new HttpClient(httpConfig);
        // Logging is off only for ENV_PROD; every other value, including unrecognised ones, turns
        // it on.
        LogConfig.logEnabled = ENV_PROD == enviroment ? false : true;

        }

    // Null or whitespace-only package names are treated as absent
    private static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String getAppName(String packageName) {
        if (isSpace(packageName)) {
            return null;
        }
        try {
            PackageManager packageManager = CommonUtils.application.getPackageManager();
            // Flag 0 asks PackageManager for basic package info only; the label comes from
            // applicationInfo through the same manager.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo == null ? null : packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getAppVersionName(String packageName) {
        if (isSpace(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = CommonUtils.application.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int getAppVersionCode(String packageName) {
        if (isSpace(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = CommonUtils.application.getPackageManager().getPackageInfo(packageName, 0);
            // -1 stands for unknown here, both for a blank name and for a failed lookup.
            return packageInfo == null ? -1 : packageInfo.versionCode;
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }

    //解密
    public static String decrypt(String encrypt){
        if(encrypt ==null){
            return null;
        }
        String result;
        try{
           // When decryption throws, the input string is returned unchanged, so callers cannot
           // tell from the result alone whether decryption worked.
           result = UiHelpers.decryptField(encrypt);
        }catch (Exception e){
            result = encrypt;
        }
        return result;
    }

    public static void start(Configuration configuration, MTNHandler mtnHandler){
        Auth.go(configuration,mtnHandler);
    }


}
