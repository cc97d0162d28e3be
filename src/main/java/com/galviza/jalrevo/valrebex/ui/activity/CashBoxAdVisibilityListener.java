/*
 * Routes the callbacks of an ad load to a SingleAdView, with an integer type picking how each
 * callback reacts. On a click it passes the ad entity to DrawableUtils.handleAdClick. On a load
 * result, types 0 and 1 hide the view on failure and show it on success. Any other type, including
 * the value 2 set by the one-argument constructor, leaves visibility alone and sets the view's
 * margins when the load succeeds. The type and the view are fixed at construction and never
 * change.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.view.View;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;

import drawable.DrawableUtils;
import app.view.ViewExtensionsKt;

public final class CashBoxAdVisibilityListener extends CommonAdListener {
    // Selects how the ad view reacts to load results
    public final int type;

    /**
     * May be null: the type 0 and 1 branches check for null before changing visibility.
     */
    public final SingleAdView adView;

    public CashBoxAdVisibilityListener(SingleAdView singleAdView, int type) {
        this.type = type;
        this.adView = singleAdView;
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onClick(AdEntity adEntity) {
        // Types 0 and 1 catch any exception from the click handler and print its stack trace, so a
        // failing click never reaches the ad SDK. The default branch lets the exception escape to
        // the caller.
        switch (this.type) {
            case 0:
                try {
                    DrawableUtils.handleAdClick(adEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    DrawableUtils.handleAdClick(adEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                DrawableUtils.handleAdClick(adEntity);
                return;
        }
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public void onLoadFailed() {
        // The superclass callback always runs first. Only types 0 and 1 then collapse the view
        // with GONE, so it takes no layout space.
        int type = this.type;
        SingleAdView singleAdView = this.adView;
        switch (type) {
            case 0:
                super.onLoadFailed();
                if (singleAdView != null) {
                    singleAdView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                super.onLoadFailed();
                if (singleAdView != null) {
                    singleAdView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onLoadFailed();
                return;
        }
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onLoadSuccess() {
        // For types 0 and 1, a successful load makes the view VISIBLE, which undoes a GONE set by
        // an earlier failure.
        switch (this.type) {
            case 0:
                super.onLoadSuccess();
                SingleAdView singleAdView = this.adView;
                if (singleAdView != null) {
                    singleAdView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                super.onLoadSuccess();
                SingleAdView view = this.adView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                super.onLoadSuccess();
                // The default branch passes 8, 16, 16 and 0, each converted from dp through getDp,
                // to setMargins in that order.
                Integer dp8 = CommonViewExtKt.getDp(8.0f);
                Integer dp16First = CommonViewExtKt.getDp(16.0f);
                Integer dp16Second = CommonViewExtKt.getDp(16.0f);
                Integer zero = 0;
                ViewExtensionsKt.setMargins(this.adView, dp8, dp16First, dp16Second, zero);
                return;
        }
    }

    /**
     * Fixes the type at 2, so every callback falls into the default branches.
     */
    public CashBoxAdVisibilityListener(SingleAdView singleAdView) {
        this.type = 2;
        this.adView = singleAdView;
    }
}
