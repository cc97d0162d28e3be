/*
 * Static helpers for the main module, sharing no state between calls. They open the login route
 * with a route to open after login, and decide whether the remote WebView is used from the device
 * brand and model and then a remote setting. They also map order status text to a display color,
 * and check or request the notification permission on Android 13 and above.
 * checkPostNotificationsPermission only reads the permission state, while
 * requestNotificationPermission either opens the system notification settings or shows the system
 * permission dialog.
 */
package com.galviza.jalrevo.util;

import app.drawee.AppUtils2;

import app.remoteconfig.SettingsStore;

import app.notify.NotificationHelper;

import app.util.AppCommonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;

/**
 * main 工具类
 */
public class MainUtils {
    /**
     *  跳转到登录页面
     *  @param extraRouteValue, 登录后跳转页面
     */
    public static void jumpLoginWithParam(String extraRouteValue){
        //登录后跳转页面
        String key = "business_path";
        // The target route travels under the key "business_path" to the "/account/login" route; a
        // null value is passed through unchanged.
        String value = extraRouteValue;
        AppUtils2.jumpToPathWithKeyValue("/account/login",key,value);
    }

    /**
     * 是否使用远程 WebView
     *
     * @return boolean
     */
    public static boolean checkUseRemoteWebView() {
        // Each blocked model is compared both with and without its brand prefix, ignoring case, so
        // both forms of Build.MODEL return false before the remote setting is read.
        String model = Build.MODEL;
        String brand = Build.BRAND;

        //TECNO
        if ("TECNO".equalsIgnoreCase(brand)) {
            //TECNO BF7
            if ("TECNO BF7".equalsIgnoreCase(model) || "BF7".equalsIgnoreCase(model)) {
                return false;
            }

            //TECNO BF6
            if ("TECNO BF6".equalsIgnoreCase(model) || "BF6".equalsIgnoreCase(model)) {
                return false;
            }
        } else if ("INFINIX".equalsIgnoreCase(brand)) {
            //Infinix X6516
            if ("Infinix X6516".equalsIgnoreCase(model) || "X6516".equalsIgnoreCase(model)) {
                return false;
            }
            //Infinix X6517
            if ("Infinix X6517".equalsIgnoreCase(model) || "X6517".equalsIgnoreCase(model)) {
                return false;
            }
        }

        // Every other device is decided by the remote flag featureRemoteWebViewAdV3, defaulting to
        // false; any exception from the settings store also yields false, so this method never
        // throws.
        try {
            return SettingsStore.Companion.instance().getBoolean("featureRemoteWebViewAdV3",false);
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 订单状态转化颜色
     * @param context 上下文
     * @param status 状态
     */
    public static int getColorByOrderStatus(Context context, String status) {
        // Status text is matched ignoring case, e.g. "waiting to PAY" gives the red #FFF44E4E and
        // "successful" gives white; a null or unknown status falls through to the primary text
        // color, because equalsIgnoreCase(null) is false.
        int color;
        if ("Waiting to receive".equalsIgnoreCase(status)
                || "Waiting to pay".equalsIgnoreCase(status)) {
            color = Color.parseColor("#FFF44E4E");
        }else if ("Pending".equalsIgnoreCase(status) ||
                "Processing".equalsIgnoreCase(status)) {
            //处理中
            color = ContextCompat.getColor(context, ColorRes2.ppColorWarning);
        } else if ("Successful".equalsIgnoreCase(status)) {
            //成功
            color = Color.WHITE;
        } else if ("Failed".equalsIgnoreCase(status) ||
                "Cancelled".equalsIgnoreCase(status) ||
                "Expired".equalsIgnoreCase(status) ||
                "Closed".equalsIgnoreCase(status)) {
            color = ContextCompat.getColor(context, ColorRes2.ppColorError);
        } else {
            color = ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary);
        }
        return color;
    }

    /**兼容android 13 以下兼容*/
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * Returns true below API 33, where POST_NOTIFICATIONS is not a runtime permission, and also
     * when the activity is no longer alive; it returns false only on API 33+ with a live activity
     * and the permission denied.
     */
    public static boolean checkPostNotificationsPermission(Activity activity){
        boolean result = true;

        /**兼容android 13 以下兼容*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && AppCommonUtils.isActivityAlive(activity)) {
            if (ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS ) == PackageManager.PERMISSION_DENIED){
               result = false;
            }
        }
        return result;
    }


    /**
     * Route to the main home screen with tab=invest and FROM_LOGIN_PAGE=true as query parameters.
     */
    public static final String MAIN_WEALTH_TAB_PATH = "arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true";

    /**
     * Does nothing below API 33 or when the permission is already granted.
     */
    public static void requestNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS ) == PackageManager.PERMISSION_DENIED ){
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS);
            // shouldShowRequestPermissionRationale is false both after a permanent denial and
            // before the permission was ever asked, so in either case the user is sent to the
            // system settings page instead of the dialog.
            if (!shouldShowRequestPermissionRationale){ //跳转手动开启推送权限页面
                NotificationHelper.openNotificationSettings(activity);
            }else {
                // Request code 100 identifies this request in the activity's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, new String[]{POST_NOTIFICATIONS}, 100);
            }
        }
    }



}
