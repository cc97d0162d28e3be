/*
 * Runs one MarqueeView action chosen by selector, so it can be posted through a Handler.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

public final class MarqueeViewRunnable implements Runnable {
    public final int selector;
    public final MarqueeView view;

    public MarqueeViewRunnable(MarqueeView marqueeView, int n) {
        this.selector = n;
        this.view = marqueeView;
    }

    public final void run() {
        // 0 requests focus, 1 hides and notifies through the empty-data path, and any other value,
        // such as 2, hides and notifies through the load-failure path.
        switch (this.selector) {
            default: {
                MarqueeView.hideOnLoadFailed(this.view);
                break;
            }
            case 1: {
                MarqueeView.hideAndNotifyFailure(this.view);
                break;
            }
            case 0: {
                MarqueeView.requestFocusSafely(this.view);
            }
        }
    }
}
