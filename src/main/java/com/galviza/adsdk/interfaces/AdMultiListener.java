package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * Ad listener that is told which ad each callback is about. As an IAdListener it can be given to
 * any ad view: the view's plain callbacks reach the ad-aware ones with no ad.
 */
public interface AdMultiListener extends IAdListener {

    void onLoadStart();

    void onLoadSuccess(AdEntity adEntity);

    void onLoadFailed(AdEntity adEntity);

    void onImpression(AdEntity adEntity);

    void onClose(AdEntity adEntity);

    @Override
    default void onLoadSuccess() {
        onLoadSuccess(null);
    }

    @Override
    default void onLoadFailed() {
        onLoadFailed(null);
    }

    @Override
    default void onClosed() {
        onClose(null);
    }
}
