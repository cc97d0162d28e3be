/*
 * Filters single ads through AdManager.checkShowAd in an RxJava chain and reports each verdict to
 * whichever listener the constructor set. Each constructor fills only one of the two listener
 * fields, so an instance reports through one channel.
 */
package com.galviza.adsdk.data.network.Predicate;

import android.text.TextUtils;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IDataUpdateListener;

import io.reactivex.functions.Predicate;

public class SingleAdPredicate implements Predicate<AdEntity> {
    private IDataUpdateListener mChangeListener;
    private RejectListener mRejectListener;

    /** Hears an ad the show check turns away; {@code hasAd} tells whether it was a real ad (it has an adId). */
    public interface RejectListener {
        void onRejected(boolean hasAd);
    }

    public SingleAdPredicate(IDataUpdateListener listener) {
        mChangeListener = listener;
    }

    public SingleAdPredicate(RejectListener listener) {
        mRejectListener = listener;
    }

    @Override
    public boolean test(AdEntity t) {
        // checkShowAd alone decides the verdict; the listeners only observe it.
        boolean result = AdManager.checkShowAd(t);
        // The update listener hears only about ads that have an adId, whether they pass or fail,
        // so empty placeholder entities stay silent here.
        if (mChangeListener != null && !TextUtils.isEmpty(t.adId)) {
            mChangeListener.dataUpdate(result, t);
        }
        // The reject listener fires on failures only, and empty placeholders are included.
        if (!result && mRejectListener != null) {
            mRejectListener.onRejected(!TextUtils.isEmpty(t.adId));
        }
        return result;
    }
}
