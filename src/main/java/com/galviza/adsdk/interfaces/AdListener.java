package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.AdInfo;
import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * Slot-level ad listener. As an IAdListener it can be given to any ad view: a loaded ad is shown
 * (onAdShow), a failed or closed slot has no ad (onAdNoFound), and a click reports the ad found
 * at the slot before the click itself.
 */
public interface AdListener extends IAdListener {

    void onAdClick(String adId);

    void onAdNoFound();

    void onAdPosFound(AdInfo adInfo);

    void onAdShow(String adId);

    void onError(String message);

    @Override
    default void onLoadSuccess() {
        onAdShow(null);
    }

    @Override
    default void onLoadFailed() {
        onAdNoFound();
    }

    @Override
    default void onClick(AdEntity adEntity) {
        if (adEntity == null) {
            onError("ad clicked without data");
            return;
        }
        onAdPosFound(new AdInfo(adEntity));
        onAdClick(adEntity.adId);
    }

    @Override
    default void onClosed() {
        onAdNoFound();
    }
}
