/*
 * Request envelope for fetching ads: a nonce, a request time and a version sit beside bizInfo,
 * which is kept as a String. BizInfoBean holds the slot, user, app and location fields along with
 * per-slot exclusion lists.
 */
package com.galviza.adsdk.data.bean.req;

import java.util.List;
import java.util.Map;

public class AdReq {
    public String nonceStr;
    public long requestTime;
    public String version;
    /**
     * Typed as a String rather than BizInfoBean, so any conversion between the two happens outside
     * this class.
     */
    public String bizInfo;

    public static class BizInfoBean {
        /**
         * 广告位id
         */
        public String adSlotId;
        /**
         * 用户id
         */
        public String userId;
        /**
         * 应用id
         */
        public String applicationId;
        /**
         * 信息id
         */
        public String infoId;
        /**
         * gaid
         */
        public String gaId;
        /**
         * 广告id列表
         */
        public List<String> notShowAdIds;

        /**
         * Per-slot entries for batch requests, each with its own list of ad ids to leave out.
         */
        public List<BatchAd> adSlotInfoList;
        /**
         * 经度
         */
        public double lon;
        /**
         * 纬度
         */
        public double lat;

        public Map<String, Object> extendParam;
    }
}
