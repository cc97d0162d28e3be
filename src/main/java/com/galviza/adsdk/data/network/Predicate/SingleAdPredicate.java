package com.galviza.adsdk.data.network.Predicate;

import android.text.TextUtils;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IDataUpdateListener;

import io.reactivex.functions.Predicate;

public class SingleAdPredicate implements Predicate<AdEntity> {
    private IDataUpdateListener mChangeListener;

    public SingleAdPredicate(IDataUpdateListener listener) {
        mChangeListener = listener;
    }

    @Override
    public boolean test(AdEntity t) {
        boolean result = AdManager.checkShowAd(t);
        // The listener is told only when the ad has an adId. The filter result from checkShowAd is
        // returned either way.
        if (mChangeListener != null && !TextUtils.isEmpty(t.adId)) {
            mChangeListener.dataUpdate(result, t);
        }
        return result;
    }
}
