/*
 * Forwards data-listener callbacks and RxJava subscriptions to SingleAdView, so one object can be
 * registered as a remote-data listener, a data-update listener and an Observable source, with each
 * callback mapped to a single view method.
 */
package com.galviza.adsdk.widgets;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IDataUpdateListener;
import com.galviza.adsdk.interfaces.IRemoteDataListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SingleAdDataCallback implements IRemoteDataListener, IDataUpdateListener, ObservableOnSubscribe {
    public final SingleAdView adView;

    @Override
    public void dataUpdate(boolean z, AdEntity adEntity) {
        this.adView.saveAdEntity(z, adEntity);
    }

    @Override
    public void emptyData(boolean z) {
        // The boolean is dropped; an empty result always goes to postLoadFailOnMain, whatever its
        // value.
        this.adView.postLoadFailOnMain();
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter it) {
        // Runs once per subscriber, passing that subscriber's emitter to the view unchanged.
        this.adView.emitPreloadState(it);
    }

    public SingleAdDataCallback(SingleAdView singleAdView) {
        this.adView = singleAdView;
    }
}
