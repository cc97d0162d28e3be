/*
 * One slot in a batch request: the ad slot id plus the ad ids the server should not return for
 * that slot.
 */
package com.galviza.adsdk.data.bean.req;

import java.util.List;

public class BatchAd {
    /**
     * 广告位id
     */
    public String adSlotId;
    /**
     * 广告id列表
     */
    public List<String> notShowAdIds;
}
