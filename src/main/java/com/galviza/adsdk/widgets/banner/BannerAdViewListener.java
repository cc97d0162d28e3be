/*
 * Bridges ad data to BannerAdView. As an RxJava source, it hands the emitter to
 * BannerAdView.subscribeAdsSource. As a data listener, it either shows a loaded list or posts the
 * failure result.
 */
package com.galviza.adsdk.widgets.banner;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IMultipleUpdateListener;
import com.galviza.adsdk.interfaces.IRemoteDataListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class BannerAdViewListener implements ObservableOnSubscribe<List<AdEntity>>, IRemoteDataListener, IMultipleUpdateListener {
    public final BannerAdView bannerView;

    public BannerAdViewListener(BannerAdView bannerAdView) {
        this.bannerView = bannerAdView;
    }

    public void subscribe(ObservableEmitter<List<AdEntity>> observableEmitter) {
        BannerAdView.subscribeAdsSource(bannerView, observableEmitter);
    }

    public void dataUpdate(boolean z, List<AdEntity> list) {
        // Only a true flag with a non-empty list is shown; a false flag, a null list or an empty
        // list all post failure.
        if (z && list != null && !list.isEmpty()) {
            bannerView.showData(list);
        } else {
            bannerView.postLoadFailResult();
        }
    }

    /**
     * The flag is ignored; an empty-data callback always counts as a failed load.
     */
    public void emptyData(boolean z) {
        bannerView.postLoadFailResult();
    }
}
