/*
 * Runnable that forwards a parameter map to AutoTrackHelper as either a plain event or a page
 * event, chosen by mode.
 */
package com.galviza.jalrevo.core.util.statistic;

import java.util.HashMap;

public final class AutoTrackRunnable implements Runnable {
    public final int mode;
    public final HashMap params;

    public AutoTrackRunnable(HashMap map, int mode) {
        this.mode = mode;
        this.params = map;
    }

    @Override
    public final void run() {
        // Mode 0 sends trackEvent; every other value sends trackPageEvent.
        switch (this.mode) {
            case 0:
                AutoTrackHelper.trackEvent(params);
                return;
            default:
                AutoTrackHelper.trackPageEvent(params);
                return;
        }
    }
}
