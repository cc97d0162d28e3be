package app.util;

import android.content.Context;

import com.galviza.jalrevo.core.base.BaseApplication;

public final class AnalyticsTracker extends StatisticsUtil {

    /**
     * Lazy singleton with double-checked locking on StatisticsUtil.class; volatile, so other
     * threads see a fully built instance.
     */
    public static volatile AnalyticsTracker instance;

    public static AnalyticsTracker getInstance2() {
        if (instance == null) {
            synchronized (StatisticsUtil.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    public AnalyticsTracker(Context context) {
        super(context);
    }
}
