package adsplash;

import android.content.Context;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.widgets.splash.SplashAdView;

/**
 * The end of a splash preload (SplashAdView.downloadSplashImg): the fetched ad's pictures are
 * downloaded unless already cached; failures go to the listener (if any) through AdCommonObserver.
 */
public final class AdDataSubscriber extends AdCommonObserver<AdEntity> {

    public AdDataSubscriber(Context context, IAdListener listener) {
        super(context, listener);
    }

    @Override
    public void onSuccess(AdEntity data) {
        SplashAdView.downloadImgIfNotCached(data);
    }
}
