package com.galviza.adsdk.data;

import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * Where an ad was found: its slot and the ad shown there, with its target.
 */
public class AdInfo {
    public String adId;
    public String adSlotId;
    public int displayOrder;
    public String jumpType;
    public String relativeUrl;

    public AdInfo(AdEntity adEntity) {
        this.adId = adEntity.adId;
        this.adSlotId = adEntity.adSlotId;
        this.displayOrder = adEntity.displayOrder;
        this.jumpType = adEntity.jumpType;
        this.relativeUrl = adEntity.relativeUrl;
    }
}
