/*
 * A Runnable that calls SingleAdView.postLoadFailResult on whatever thread or handler executes it.
 */
package com.galviza.adsdk.widgets;

public final class SingleAdRunnable implements Runnable {
    public final int kind;
    public final SingleAdView adView;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Both branches make the same call, so kind has no effect on what run does.
            case 0:
                this.adView.postLoadFailResult();
                return;
            default:
                this.adView.postLoadFailResult();
                return;
        }
    }

    public SingleAdRunnable(SingleAdView singleAdView, int i) {
        this.kind = i;
        this.adView = singleAdView;
    }
}
