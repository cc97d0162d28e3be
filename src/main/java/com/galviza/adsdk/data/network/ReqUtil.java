/*
 * Builds the AdReq body for ad requests: a BizInfoBean filled with app, user, location and id data
 * from AdManager is serialized to a JSON string. That string is wrapped with an 8-character random
 * nonce, the current time and a fixed interface version. The four public overloads all route to
 * the private builder. Each picks either a single slot with excluded ad ids or a batch list, with
 * optional slot-specific extra parameters.
 */
package com.galviza.adsdk.data.network;

import android.os.Build;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.bean.req.BatchAd;
import com.galviza.analysis.utils.GsonUtil;
import com.galviza.analysis.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqUtil {

    /**
     * Puts the value only when the key is absent, so entries already in the map win; a null map is
     * ignored.
     */
    private static void addParam(Map<String, Object> map, String key, String value) {
        if (map == null) {
            return;
        }
        if (!map.containsKey(key)) {
            map.put(key, value);
        }
    }

    public static AdReq getBatchAdReq(List<BatchAd> batchAdList) {
        return getCommonAdReq(null, null, batchAdList, null);
    }

    public static AdReq getCommonAdReq(String adSlotId, List<String> notShowAdIds) {
        return getCommonAdReq(adSlotId, notShowAdIds, null);
    }

    public static AdReq getBatchAdReq(List<BatchAd> batchAdList, Map<String, Object> extendParam) {
        return getCommonAdReq(null, null, batchAdList, extendParam);
    }

    public static AdReq getCommonAdReq(String adSlotId, List<String> notShowAdIds, Map<String, Object> extendParam) {
        return getCommonAdReq(adSlotId, notShowAdIds, null, extendParam);
    }

    private static AdReq getCommonAdReq(String adSlotId, List<String> notShowAdIds, List<BatchAd> batchAdList, Map<String, Object> adSlotExtendParam) {
        AdReq.BizInfoBean bean = new AdReq.BizInfoBean();
        bean.applicationId = AdManager.get().getApplicationId();
        bean.userId = AdManager.getUserId();
        bean.adSlotId = adSlotId;
        bean.notShowAdIds = notShowAdIds;
        bean.lat = AdManager.get().getLatitude();
        bean.lon = AdManager.get().getLongitude();
        bean.gaId = AdManager.getGaId();
        bean.infoId = AdManager.getExtraId();
        Map<String, Object> extendParam = AdManager.getExtras();
        // The map exists only if global extras or slot params are non-null; when both are null
        // extendParam stays null and no device fields are sent.
        if (extendParam != null || adSlotExtendParam != null) {
            bean.extendParam = new HashMap<>();
            if (adSlotExtendParam != null && !adSlotExtendParam.isEmpty()) {
                bean.extendParam.putAll(adSlotExtendParam);
            }
            // Global extras go in after slot params and overwrite shared keys: slot {"k":"a"} with
            // global {"k":"b"} yields "b".
            if (extendParam != null) {
                 bean.extendParam.putAll(extendParam);
            }
            // Device fields fill only missing keys, so a "brand" supplied by either map is kept
            // over Build.BRAND.
            addParam(bean.extendParam, "deviceModel", Build.MODEL);
            addParam(bean.extendParam, "brand", Build.BRAND);
            addParam(bean.extendParam, "deviceVersion", "Android" + Build.VERSION.RELEASE);
        }
        // An empty batch list is treated like null and leaves adSlotInfoList unset.
        if (batchAdList != null && !batchAdList.isEmpty()) {
            bean.adSlotInfoList = batchAdList;
        }

        AdReq req = new AdReq();
        req.nonceStr = StringUtil.createRandomString(8);
        req.requestTime = System.currentTimeMillis();
        // 网络请求接口版本
        req.version = "1.4.54";
        req.bizInfo = GsonUtil.get().toJson(bean, AdReq.BizInfoBean.class);
        return req;
    }

}
