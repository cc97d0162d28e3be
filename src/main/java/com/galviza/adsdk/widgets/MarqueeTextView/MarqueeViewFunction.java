/*
 * One Function class serves three chain steps, chosen by selector: 0 checks the local ad, 1 shows
 * it, and 2 requests it from the network.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import io.reactivex.functions.Function;

public final class MarqueeViewFunction
implements Function {
    public final int selector;
    public final MarqueeView view;

    public MarqueeViewFunction(MarqueeView marqueeView, int n) {
        this.selector = n;
        this.view = marqueeView;
    }

    public final Object apply(Object object) {
        // Case 0 drops out of the switch to the final return; any value other than 0 or 1,
        // negatives included, takes the network branch.
        switch (this.selector) {
            default: {
                return MarqueeView.requestAdData(this.view, (Boolean)object);
            }
            case 1: {
                return MarqueeView.setContentIfAlive(this.view, (Boolean)object);
            }
            case 0: 
        }
        return MarqueeView.checkAdAvailable(this.view, (Boolean)object);
    }
}
