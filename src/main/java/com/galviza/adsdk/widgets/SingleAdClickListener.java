/*
 * One click listener class serves two controls of SingleAdView, with kind chosen at construction
 * deciding which view method each click reaches.
 */
package com.galviza.adsdk.widgets;

import android.view.View;

public final class SingleAdClickListener implements View.OnClickListener {
    public final int kind;
    public final SingleAdView adView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 routes to the image handler; every other value, not just 1, falls to the
            // close-button handler.
            case 0:
                this.adView.onAdImageClick(view);
                return;
            default:
                this.adView.onCloseButtonClick(view);
                return;
        }
    }

    public SingleAdClickListener(SingleAdView singleAdView, int i) {
        this.kind = i;
        this.adView = singleAdView;
    }
}
