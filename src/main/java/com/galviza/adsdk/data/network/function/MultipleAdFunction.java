/*
 * Turns a server ad response into the ad list for a slot. When ads arrive it records the slot's
 * expiry time; when nothing usable came back it tells the optional remote listener. Every path
 * returns a non-null list, so the next RxJava step always receives a value.
 */
package com.galviza.adsdk.data.network.function;

import com.galviza.adsdk.data.bean.resp.AdBean;
import com.galviza.adsdk.data.bean.resp.AdCommonResult;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IRemoteDataListener;
import com.galviza.adsdk.utils.AdSdkUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MultipleAdFunction implements Function<AdCommonResult<AdBean>, List<AdEntity>> {
    private String mSlotId;
    private IRemoteDataListener mRemoteDataListener;

    public MultipleAdFunction(String slotId) {
        this(slotId, null);
    }

    public MultipleAdFunction(String slotId, IRemoteDataListener listener) {
        mSlotId = slotId;
        mRemoteDataListener = listener;
    }

    @Override
    public List<AdEntity> apply(AdCommonResult<AdBean> t){
        if (t == null) {
            if (mRemoteDataListener != null) {
                mRemoteDataListener.emptyData(false);
            }
            return new ArrayList<>();
        }
        if (t.isSuccess()) {
            if (t.data != null && t.data.list != null && !t.data.list.isEmpty()) {
                // expiredTime is added to the current epoch millis, so it acts as a span in
                // milliseconds: 600000 stores an expiry ten minutes ahead, keyed by the slot id.
                AdSdkUtils.setAdExpiredTime(mSlotId, System.currentTimeMillis() + t.data.expiredTime);
                return t.data.list;
            }
            // emptyData(true) marks a successful call that carried no ads, whereas the
            // null-response and failure paths pass false.
            if (mRemoteDataListener != null) {
                mRemoteDataListener.emptyData(true);
            }
            return new ArrayList<>();
        } else {
            if (mRemoteDataListener != null) {
                mRemoteDataListener.emptyData(false);
            }
            return new ArrayList<>();
        }
    }
}
