/*
 * Handles the result of an ad load request. On success it preloads the returned ad's image through
 * AdManager using the second context, then reports success to the listener held by weak reference.
 * On failure it runs the common failure handling and then clears SingleAdView's preload data.
 */
package com.galviza.adsdk;

import android.content.Context;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AdSdkUtils;
import com.galviza.adsdk.widgets.SingleAdView;

import java.lang.ref.WeakReference;

public final class AdLoadObserver extends AdCommonObserver {
    public final Context context;
    public final WeakReference listenerRef;

    public AdLoadObserver(Context context, IAdListener adListener, Context context2, WeakReference weakReference) {
        super(context, adListener);
        this.context = context2;
        this.listenerRef = weakReference;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdEntity adEntity = (AdEntity) obj;
        Context context = this.context;
        AdManager.preloadImageInternal(context, adEntity);
        // The listener is held weakly, so get() returns null once it has been garbage collected.
        AdSdkUtils.onLoadAdSuccess(context, (IAdListener) this.listenerRef.get());
    }

    @Override
    public final void onFailed(String str, String str2) {
        super.onFailed(str, str2);
        SingleAdView.clearPreloadData();
    }
}
