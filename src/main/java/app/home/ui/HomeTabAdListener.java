/*
 * Ad callbacks for HomeFragmentHomeTab. One class serves several ad slots, which it tells apart by
 * the type fixed at construction. A click opens the ad, or for types 0 and 1 without a target it
 * may route a guest to login. The load callbacks first call the superclass, then adjust the slot's
 * view: a failure hides the guest top ad or the top text marquee, and a success either waits for
 * cardNo's layout or sets margins on the guest top ad.
 */
package app.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import ads.DrawableUtils;
import app.dialog2.DialogLayoutListener;
import app.util.AppCommonUtils;
import app.view.ViewExtensionsKt;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;

public final class HomeTabAdListener extends CommonAdListener {
    public final int type;
    public final HomeFragmentHomeTab homeTab;

    public HomeTabAdListener(HomeFragmentHomeTab homeTab, int type) {
        this.type = type;
        this.homeTab = homeTab;
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onClick(AdEntity adEntity) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 share this rule. If the ad is null or its relativeUrl is empty,
                // the ad is not opened. A user who is not logged in is sent to sign-up or login,
                // and a logged-in user gets no action.
                if (TextUtils.isEmpty(adEntity != null ? adEntity.relativeUrl : null)) {
                    if (!BaseApplication.hasLogin()) {
                        AppCommonUtils.openSignUpOrLogin(null, null);
                        return;
                    }
                    return;
                } else {
                    DrawableUtils.openAdEntity(adEntity);
                    return;
                }
            case 1:
                if (TextUtils.isEmpty(adEntity != null ? adEntity.relativeUrl : null)) {
                    if (!BaseApplication.hasLogin()) {
                        AppCommonUtils.openSignUpOrLogin(null, null);
                        return;
                    }
                    return;
                } else {
                    DrawableUtils.openAdEntity(adEntity);
                    return;
                }
            default:
                // Other types open the ad without checking its URL or the login state.
                DrawableUtils.openAdEntity(adEntity);
                return;
        }
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public void onLoadFailed() {
        switch (this.type) {
            case 1: {
                super.onLoadFailed();
                // For type 1, the guest top ad view is hidden with gone when its ad fails to load.
                SingleAdView singleAdView = this.homeTab.guestTopAdView;
                if (singleAdView != null) {
                    ViewExtensionsKt.gone(singleAdView);
                    return;
                }
                return;
            }
            case 2: {
                super.onLoadFailed();
                MarqueeViewV2 marqueeViewV2 = this.homeTab.topTextAdView;
                if (marqueeViewV2 != null) {
                    // Type 2 hides the top text marquee the same way, through setVisibleOrGone
                    // with false.
                    ViewExtensionsKt.setVisibleOrGone(marqueeViewV2, false);
                    return;
                }
                return;
            }
            default:
                super.onLoadFailed();
                return;
        }
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public void onLoadSuccess() {
        switch (this.type) {
            case 0: {
                super.onLoadSuccess();
                HomeFragmentHomeTab homeTab = this.homeTab;
                // If cardNo or its tree observer is null, no layout listener is registered.
                View view = homeTab.cardNo;
                if (view != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // The listener is tied to the global layout pass, so its work runs on a
                        // later layout of cardNo and not right away.
                        viewTreeObserver.addOnGlobalLayoutListener(new DialogLayoutListener(homeTab, 16));
                    }
                }
                return;
            }
            case 1: {
                super.onLoadSuccess();
                SingleAdView singleAdView = this.homeTab.guestTopAdView;
                if (singleAdView != null) {
                    // On success, the guest top ad gets margins of 0, 16, 16 and 8, in setMargins'
                    // parameter order, with each dp value converted by getDp.
                    ViewExtensionsKt.setMargins(singleAdView, 0, CommonViewExtKt.getDp(16.0f), CommonViewExtKt.getDp(16.0f), CommonViewExtKt.getDp(8.0f));
                    return;
                }
                return;
            }
            default:
                super.onLoadSuccess();
                return;
        }
    }
}
