/*
 * Turns a server ad response into one ad for a slot. On success it records the slot's expiry,
 * takes the first listed ad and carries over the close count of the stored ad with the same adId.
 * Each constructor sets at most one of the two listener fields. Null, failed or empty responses go
 * through postEmptyResult, and an empty AdEntity is returned in place of null.
 */
package com.galviza.adsdk.data.network.function;

import android.text.TextUtils;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.adsdk.data.bean.resp.AdBean;
import com.galviza.adsdk.data.bean.resp.AdCommonResult;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IRemoteDataListener;
import com.galviza.adsdk.utils.AdSdkUtils;

import io.reactivex.functions.Function;

public class SingleAdFunction implements Function<AdCommonResult<AdBean>, AdEntity> {
    private String mSlotId;
    private IRemoteDataListener mRemoteDataListener;
    private ResultListener mResultListener;

    /** Hears each fetch's outcome: whether a usable ad came back, and the ad (an empty one when not). */
    public interface ResultListener {
        void onResult(boolean success, AdEntity entity);
    }

    public SingleAdFunction(String slotId) {
        this(slotId, (IRemoteDataListener) null);
    }

    public SingleAdFunction(String slotId, ResultListener listener) {
        mSlotId = slotId;
        mResultListener = listener;
    }

    public SingleAdFunction(String slotId, IRemoteDataListener listener) {
        mSlotId = slotId;
        mRemoteDataListener = listener;
    }

    @Override
    public AdEntity apply(AdCommonResult<AdBean> t) {
        if (t == null) {
            postEmptyResult();
            return new AdEntity();
        }
        if (t.isSuccess() && t.data != null && t.data.list != null && !t.data.list.isEmpty()) {
            // Without a slot id the expiry is not stored, since the stored value is keyed by slot.
            if (!TextUtils.isEmpty(mSlotId)) {
                AdSdkUtils.setAdExpiredTime(mSlotId, System.currentTimeMillis() + t.data.expiredTime);
            }
            AdEntity resultAd = t.data.list.get(0);
            if (resultAd != null && !TextUtils.isEmpty(resultAd.adId)) {
                // Copying closeCount from the stored row keeps the locally counted closes when the
                // server sends the same ad again.
                AdEntity dbAd = ScreenHelpers.adDao().queryByAdId(resultAd.adId);
                if (dbAd != null) {
                    resultAd.closeCount = dbAd.closeCount;
                }
            }
            if (mResultListener != null) {
                // An ad without an adId is reported as a failure with a fresh empty entity, though
                // the ad itself is still returned.
                boolean usable = resultAd != null && !TextUtils.isEmpty(resultAd.adId);
                mResultListener.onResult(usable, usable ? resultAd : new AdEntity());
            }
            return resultAd;
        } else {
            postEmptyResult();
        }
        return new AdEntity();
    }

    /**
     * A null response also reaches here, so unlike MultipleAdFunction it is reported as
     * emptyData(true).
     */
    private void postEmptyResult() {
        if (mRemoteDataListener != null) {
            mRemoteDataListener.emptyData(true);
        }
        if (mResultListener != null) {
            mResultListener.onResult(false, new AdEntity());
        }
    }

}
