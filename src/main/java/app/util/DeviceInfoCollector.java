package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.core.bean.req.UploadAppListV2Req;
import com.galviza.jalrevo.core.bean.req.UploadDeviceInfoV2Req;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.DeviceUtils;
import com.galviza.jalrevo.util.NetworkUtils;
import com.galviza.jalrevo.util.PhoneUtils;
import com.galviza.jalrevo.util.SDCardUtils;

import logging.Logger2;
import app.text.UtilHelpers;
import app.update.LocationManager2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class DeviceInfoCollector {

    /**
     * Skips the first j installed packages, then returns at most 50 entries. For example, j = 10
     * with 100 packages returns packages 11 to 60. Packages without ApplicationInfo add no entry.
     */
    public static ArrayList getInstalledApps(int j) {
        ArrayList arrayList = new ArrayList();
        try {
            PackageManager packageManager = BaseApplication.get().getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            int i2 = 0;
            for (PackageInfo packageInfo : installedPackages) {
                int i3 = j;
                // Skipping counts every package, including those without ApplicationInfo.
                if (i3 > 0) {
                    j = i3 - 1;
                } else {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        UploadAppListV2Req.AppListBean appListBean = new UploadAppListV2Req.AppListBean();
                        appListBean.appCreateTime = packageInfo.firstInstallTime;
                        appListBean.appUpdateTime = packageInfo.lastUpdateTime;
                        appListBean.appName = applicationInfo.loadLabel(packageManager).toString();
                        appListBean.appPackageName = applicationInfo.packageName;
                        // appType is 1 only when flags is exactly 1; any other combination of
                        // flags gives 0.
                        appListBean.appType = applicationInfo.flags == 1 ? 1 : 0;
                        arrayList.add(appListBean);
                        int i4 = i2 + 1;
                        // Stops after the 50th entry.
                        if (i4 >= 50) {
                            break;
                        }
                        i2 = i4;
                    }
                }
            }
        } catch (Exception unused) {
            // On failure, the entries gathered so far are returned.
            Logger2.log("CollectDeviceInfoUtils", 3, "getAppList: ");
        }
        return arrayList;
    }

    public static UploadDeviceInfoV2Req buildDeviceInfo() {
        UploadDeviceInfoV2Req uploadDeviceInfoV2Req = new UploadDeviceInfoV2Req();
        Context context = BaseApplication.getContext();
        uploadDeviceInfoV2Req.appVersion = BaseApplication.get().getVersionName();
        uploadDeviceInfoV2Req.bssid = NetworkUtils.getConnectWifiSSID();
        uploadDeviceInfoV2Req.cpuid = DeviceUtils.getCpuSerial();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(AppUtils.getAppPackageName(), 0);
            uploadDeviceInfoV2Req.createTime = packageInfo.firstInstallTime;
            uploadDeviceInfoV2Req.updateTime = packageInfo.lastUpdateTime;
        } catch (Exception e) {
        }
        uploadDeviceInfoV2Req.deviceId = PhoneUtils.getUniqueId();
        uploadDeviceInfoV2Req.gaid = LocationManager2.getInstance().getGaid();
        // The IMEI is read only on API 28 and below; newer devices send an empty string.
        uploadDeviceInfoV2Req.imei = Build.VERSION.SDK_INT > 28 ? "" : PhoneUtils.getIMEI();
        LocationRecord record = LocationManager2.getInstance().getLocationRecord();
        if (record != null) {
            // The double coordinates are narrowed to float.
            uploadDeviceInfoV2Req.lat = BigDecimal.valueOf(record.getLatitude()).floatValue();
            uploadDeviceInfoV2Req.lng = BigDecimal.valueOf(record.getLongitude()).floatValue();
        } else {
            // 9999 for both marks no location; it lies outside the latitude and longitude ranges
            // of ±90 and ±180.
            uploadDeviceInfoV2Req.lat = 9999.0f;
            uploadDeviceInfoV2Req.lng = 9999.0f;
        }
        uploadDeviceInfoV2Req.networkType = NetworkUtils.getNetworkType();
        uploadDeviceInfoV2Req.operatorName = PhoneUtils.getSimOperatorName();
        uploadDeviceInfoV2Req.phoneModels = DeviceUtils.getModel();
        uploadDeviceInfoV2Req.proxy = String.valueOf(NetworkUtils.isUsingProxy());
        uploadDeviceInfoV2Req.simStatus = String.valueOf(PhoneUtils.getSimState());
        uploadDeviceInfoV2Req.storage = String.valueOf(SDCardUtils.getSDTotalSize());
        // No separator is added between "Android" and the version name.
        uploadDeviceInfoV2Req.systemVersion = UtilHelpers.concatTwoStrings("Android", DeviceUtils.getSDKVersionName());
        uploadDeviceInfoV2Req.vpn = String.valueOf(NetworkUtils.isUsingVPN());
        return uploadDeviceInfoV2Req;
    }
}
