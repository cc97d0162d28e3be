package app.sendmoney.tobank;

import android.view.View;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;

import ads.DrawableUtils;

/**
 * The marquee ad of a page (slot): hidden when no ad loads, shown when one does; a click goes to
 * the shared ad click handling.
 */
public final class MarqueeAdListener extends CommonAdListener {
    public final MarqueeView adView;
    public final String slot;

    public MarqueeAdListener(MarqueeView adView, String slot) {
        this.adView = adView;
        this.slot = slot;
    }

    @Override
    public void onLoadSuccess() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(AdEntity adEntity) {
        DrawableUtils.handleAdClick(adEntity);
    }
}
