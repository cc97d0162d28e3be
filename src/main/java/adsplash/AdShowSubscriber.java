package adsplash;

import android.content.Context;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.widgets.splash.SplashAdView;

/**
 * The end of a splash view's ad refresh (kind 0): the fetched ad becomes the view's data; a web
 * ad is shown at once while the page is alive, an image ad has its pictures downloaded for the
 * next launch. A failed fetch goes to the ad listener through AdCommonObserver.
 */
public final class AdShowSubscriber extends AdCommonObserver<AdEntity> {
    public final SplashAdView view;
    public final Context context;
    public final int kind;

    public AdShowSubscriber(SplashAdView view, Context context, IAdListener listener, int kind) {
        super(context, listener);
        this.view = view;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AdEntity data) {
        SplashAdView.setAdData(view, data);
        if (SplashAdView.getAdType(view) != 0) {
            if (AppUtils.isActivityAlive(context)) {
                SplashAdView.displayWebViewAd(view);
            }
        } else {
            SplashAdView.downloadImgIfNotCached(data);
        }
    }
}
