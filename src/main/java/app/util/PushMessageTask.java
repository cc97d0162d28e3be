package app.util;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Mode 0 handles the push data on the calling thread, then posts mode 1 to the main looper. Mode 1
 * records the custom event.
 */
public final class PushMessageTask implements Runnable {

    public final int mode;
    public final AnalyticsTracker owner;
    public final HashMap data;

    public PushMessageTask(AnalyticsTracker tracker, HashMap hashMap, int i) {
        this.mode = i;
        this.owner = tracker;
        this.data = hashMap;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HashMap data = this.data;
                AnalyticsTracker tracker = this.owner;
                // The common analytics fields go into the map before it is logged.
                tracker.addCommonParams(data);
                FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                // When firebaseAnalytics is null, only the Firebase event is skipped.
                if (analytics != null) {
                    analytics.logEvent("receive_push_message", StatisticsUtil.mapToBundle(data));
                }
                // The follow-up task reuses the same tracker and map.
                new Handler(Looper.getMainLooper()).post(new PushMessageTask(tracker, data, 1));
                return;
            default:
                HashMap data2 = this.data;
                StatisticsUtil statistics = this.owner;
                statistics.trackCustomEvent("receive_push_message", StatisticsUtil.mapToStringMap(data2));
                return;
        }
    }
}
