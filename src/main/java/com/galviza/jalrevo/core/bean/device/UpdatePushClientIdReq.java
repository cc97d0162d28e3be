/*
 * Gathers app and device details into a request object when it is constructed. The constructor
 * fills version, brand, Android ID, model, OS version, unique id and notification state. The token
 * and identifier fields start null for the caller to set.
 */
package com.galviza.jalrevo.core.bean.device;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.DeviceUtils;
import com.galviza.jalrevo.util.PhoneUtils;

public class UpdatePushClientIdReq {
    public String appInstanceId;
    public String faceGuardToken;
    public String rnVer;
    public String appVersion;
    public String brand;
    public String deviceInfo;
    public String deviceModel;
    public String deviceVersion;
    public String imei;
    public boolean notificationEnable;//判断推送功能是否开启，false否，true是
    public String fcmToken;
    public String appsflyerID;
    public String gaId;

    public UpdatePushClientIdReq() {
        appVersion = BaseApplication.get().getVersionName();
        brand = DeviceUtils.getManufacturer();
        deviceInfo = DeviceUtils.getAndroidID();
        deviceModel = DeviceUtils.getModel();
        // No separator is inserted, so an SDK version name of 13 yields Android13.
        deviceVersion = "Android" + DeviceUtils.getSDKVersionName();
        imei = PhoneUtils.getUniqueId();
        Context context = BaseApplication.getContext();
        // Without a context, notificationEnable keeps its default of false.
        if (context != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            notificationEnable = manager.areNotificationsEnabled();
        }
    }
}
