/*
 * Adapts MarqueeView's private steps to the chain's interfaces. As a Predicate it passes values
 * only while the view's mExpired is set. As a data listener it stores fetched ads, or hides the
 * view when a result is empty.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IDataUpdateListener;
import com.galviza.adsdk.interfaces.IRemoteDataListener;

import io.reactivex.functions.Predicate;

public final class MarqueeViewDataListener
implements Predicate,
IRemoteDataListener,
IDataUpdateListener {
    public final MarqueeView view;

    public MarqueeViewDataListener(MarqueeView marqueeView) {
        this.view = marqueeView;
    }

    @Override
    public void dataUpdate(boolean bl, AdEntity adEntity) {
        MarqueeView.saveAdEntity(this.view, bl, adEntity);
    }

    @Override
    public void emptyData(boolean bl) {
        MarqueeView.onEmptyData(this.view, bl);
    }

    /**
     * isExpired ignores the Boolean, so the test depends only on the view's state.
     */
    public final boolean test(Object object) {
        return MarqueeView.isExpired(this.view, (Boolean)object);
    }
}
