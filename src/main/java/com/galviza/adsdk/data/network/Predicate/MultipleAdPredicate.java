/*
 * Acts as an RxJava filter on a fetched ad list. A list passes only when it is non-null and
 * non-empty. The optional listener is told the verdict and the list on every test, including when
 * the input is null.
 */
package com.galviza.adsdk.data.network.Predicate;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IMultipleUpdateListener;

import io.reactivex.functions.Predicate;

import java.util.List;

public class MultipleAdPredicate implements Predicate<List<AdEntity>> {
    private IMultipleUpdateListener mChangeListener;

    public MultipleAdPredicate(IMultipleUpdateListener listener) {
        mChangeListener = listener;
    }

    @Override
    public boolean test(List<AdEntity> t) {
        boolean result = false;
        if (t != null && t.size() != 0) {
            result = true;
        }
        if (mChangeListener != null) {
            mChangeListener.dataUpdate(result, t);
        }
        return result;
    }
}
