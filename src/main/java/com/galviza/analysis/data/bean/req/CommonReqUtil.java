/*
 * Assembles request heads, bodies and the outer request envelope from AnalysisManager settings,
 * AnalysisUtils device lookups and BuildConfig. The package name and device id are looked up once
 * and cached in static fields. Anything that needs the package name requires AnalysisManager.init
 * to have supplied the application context first.
 */
package com.galviza.analysis.data.bean.req;

import android.os.Build;
import android.text.TextUtils;

import com.galviza.analysis.AnalysisManager;
import com.galviza.analysis.BuildConfig;
import com.galviza.analysis.utils.AnalysisUtils;
import com.galviza.analysis.utils.StringUtil;

public class CommonReqUtil {

    private static String deviceId;
    private static String packageName;

    /**
     * In this older head, the MAC and IP are fixed literal strings rather than device lookups.
     * getCommonHeadNew instead queries the MAC and adds device, network and carrier fields.
     */
    public static CommonReqHead getCommonHead(String appId) {
        CommonReqHead head = new CommonReqHead();
        head.gaid = AnalysisManager.getGaId();
        head.imei = "";
        head.macAddress = "02:00:00:00:00:00";
        head.operSystem = "Android";
        head.ip = "0.0.0.0";
        // eventTime and createTime receive one shared timestamp, so the two are always equal in
        // the returned head.
        head.eventTime = head.createTime = System.currentTimeMillis();
        head.applicationId = appId;
        head.appVersion = AnalysisUtils.getAppVersionName(getPackageName());
        head.appVersionCode = AnalysisUtils.getAppVersionCode(getPackageName());
        head.appIdentifier = getPackageName();
        head.SDKVersion = BuildConfig.VERSION_NAME;
        return head;
    }

    public static CommonReqHeadNew getCommonHeadNew(String appId){
        CommonReqHeadNew crhn = new CommonReqHeadNew();
        crhn.gaid = AnalysisManager.getGaId();
        crhn.imei = "";
        crhn.macAddress = AnalysisUtils.getMacAddress();
        crhn.operSystem="Android";
        crhn.ip="0.0.0.0";
        crhn.eventTime= crhn.createTime=System.currentTimeMillis();
        crhn.applicationId=appId;
        crhn.appVersion=AnalysisUtils.getAppVersionName(getPackageName());
        crhn.appVersionCode=AnalysisUtils.getAppVersionCode(getPackageName());
        crhn.appIdentifier=getPackageName();
        crhn.sdkVersion=BuildConfig.VERSION_NAME;
        crhn.sdkType="Android";
        crhn.manufacturer= Build.MANUFACTURER;
        crhn.model= Build.MODEL;
        crhn.osVersion= Build.VERSION.RELEASE;
        crhn.wifi=AnalysisUtils.isWifiConnected();
        crhn.carrier=AnalysisUtils.getNetworkOperatorName();
        crhn.networkType=AnalysisUtils.getNetworkType().name();
        crhn.deviceId=getDeviceId();

        return crhn;
    }

    /**
     * Caches the result of getUniqueId() on first use. TextUtils.isEmpty treats null and empty the
     * same, so an empty result is not kept and the lookup is repeated on the next call.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AnalysisUtils.getUniqueId();
        }
        return deviceId;
    }

    public static AnalysisReq getOutAppReq(String bizInfo) {
        AnalysisReq req = new AnalysisReq();
        // Each call produces a fresh nonce by passing length 8 to createRandomString, together
        // with the current time.
        req.nonceStr = StringUtil.createRandomString(8);
        req.requestTime = System.currentTimeMillis();
        req.version = BuildConfig.VERSION_NAME;
        req.bizInfo = bizInfo;
        return req;
    }


    public static String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            // AnalysisManager.getContext() must be non-null here, meaning init has already run.
            packageName = AnalysisManager.getContext().getPackageName();
        }

        return packageName;
    }

    /**
     * Sets only the user, network, country and operator fields. The caller fills the ad and event
     * fields, and imei and num keep their defaults.
     */
    public static AnalysisBody getReqBody() {
        AnalysisBody body = new AnalysisBody();
        body.userId = AnalysisManager.getUserId();
        body.wifi = AnalysisUtils.isWifiConnected();
        body.countryCode = AnalysisManager.getCountryCode();
        body.operator = AnalysisUtils.getSimOperatorName(AnalysisManager.getContext());
        return body;
    }

    /**
     * Only userId is set; the caller supplies every click and screen field.
     */
    public static AnalysisBodyNew getReqBodyNew() {
        AnalysisBodyNew abn  = new AnalysisBodyNew();
        abn.userId = AnalysisManager.getUserId();
        return abn;
    }
}
