/*
 * Response payload for one ad slot: the stored ad entities for that slot and an expiry time for
 * the result.
 */
package com.galviza.adsdk.data.bean.resp;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

public class AdBean {
    public String adSlotId;
    public List<AdEntity> list;
    public long expiredTime;
}
