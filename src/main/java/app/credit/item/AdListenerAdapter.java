/*
 * Ad callbacks that show or hide ad slots depending on whether the ad loaded. Kind 0 serves the
 * single ad inside an installment loan item: target is the item provider and view is its
 * SingleAdView. Every other kind serves a home-tab banner: target is the page indicator and view
 * is the home tab fragment. In both modes, clicks are passed on to DrawableUtils.onAdClick.
 */
package app.credit.item;

import android.view.View;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.zhpan.indicator.IndicatorView;

import app.view.ViewExtensionsKt;
import app.util.DrawableUtils;

public final class AdListenerAdapter extends CommonAdListener {
    /**
     * Chooses the mode and, with it, how target and view are cast in each callback. Passing the
     * wrong objects for a kind throws ClassCastException on the first load callback.
     */
    public final int kind;
    public final Object target;
    public final Object view;

    public AdListenerAdapter(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(AdEntity entity) {
        switch (kind) {
            case 0: {
                // Kind 0 ignores clicks that carry no entity, while other kinds pass the entity on
                // even when it is null.
                if (entity != null) {
                    DrawableUtils.onAdClick(entity);
                }
                break;
            }
            default: {
                DrawableUtils.onAdClick(entity);
                break;
            }
        }
        return;
    }

    @Override
    public final void onLoadFailed() {
        switch (kind) {
            case 0: {
                InstallmentLoanItemProvider provider = (InstallmentLoanItemProvider) target;
                // Tells the provider that the ad is not showing, so its later expand and collapse
                // handling has the right flag.
                provider.setAdVisible(false);
                SingleAdView v = (SingleAdView) view;
                // A failed ad takes no space.
                v.setVisibility(View.GONE);
                break;
            }
            default: {
                // The base handling runs first, then both the indicator and the banner are hidden.
                // Either step is skipped when its view is null.
                super.onLoadFailed();
                IndicatorView indicator = (IndicatorView) target;
                if (indicator != null) {
                    ViewExtensionsKt.setVisibleOrGone(indicator, false);
                }
                BannerAdView banner = ((HomeFragmentHomeTab) view).bannerAdView;
                if (banner != null) {
                    ViewExtensionsKt.setVisibleOrGone(banner, false);
                }
                break;
            }
        }
        return;
    }

    @Override
    public void onLoadSuccess() {
        switch (kind) {
            case 0: {
                InstallmentLoanItemProvider provider = (InstallmentLoanItemProvider) target;
                provider.setAdVisible(true);
                // Example: a collapsed item has getCollapsed true, so expanded is false and the ad
                // stays GONE even though it loaded.
                boolean expanded = !provider.getCollapsed();
                // A loaded ad is shown only while the item is expanded.
                SingleAdView v = (SingleAdView) view;
                v.setVisibility(expanded ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                // On success, other kinds rely only on the base behaviour and leave the banner and
                // indicator as they are.
                super.onLoadSuccess();
                break;
            }
        }
        return;
    }
}
