package com.galviza.adsdk.widgets.interfaces;

import android.app.Dialog;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.widgets.snackbar.SnackBarRecycle;

/**
 * Lets the host decide how a ready ad is shown. Each callback is optional: a host overrides the
 * ones for the ad kinds it shows, the rest leave the ad unshown.
 */
public interface AdShowCallback {

    default void showCallback(Dialog dialog) {
    }

    default void showAppAd(AdEntity adEntity) {
    }

    default void showSnackBarCallback(SnackBarRecycle snackBarRecycle) {
    }
}
