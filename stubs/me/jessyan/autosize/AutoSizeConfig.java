// Stand-in for AndroidAutoSize (me.jessyan.autosize): scales each activity's density to a design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * The design width comes from the manifest meta-data "design_width_in_dp" (360 when absent). Each
 * created activity gets density = screen width / design width, unless it implements CancelAdapt,
 * which keeps the system values.
 */
public final class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static volatile AutoSizeConfig sInstance;

    private Application application;
    private boolean log;
    private boolean useDeviceSize;
    private int designWidthInDp = 360;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    /** With true the full device width (status and navigation bars included) is the basis. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig init(Application application) {
        if (this.application != null) {
            return this;
        }
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        readDesignWidth(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        if (log) {
            Log.d(TAG, "designWidthInDp = " + designWidthInDp + ", initDensity = " + initDensity);
        }
        return this;
    }

    private void readDesignWidth(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(KEY_DESIGN_WIDTH)) {
                designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH, designWidthInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (log) {
                Log.w(TAG, "no meta-data " + KEY_DESIGN_WIDTH, e);
            }
        }
    }

    private void adapt(Activity activity) {
        float density;
        int densityDpi;
        float scaledDensity;
        if (activity instanceof CancelAdapt || designWidthInDp <= 0) {
            density = initDensity;
            densityDpi = initDensityDpi;
            scaledDensity = initScaledDensity;
        } else {
            int widthPx = activity.getResources().getDisplayMetrics().widthPixels;
            if (useDeviceSize) {
                DisplayMetrics real = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
                widthPx = real.widthPixels;
            }
            density = widthPx * 1.0f / designWidthInDp;
            densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            scaledDensity = density * (initScaledDensity / initDensity);
        }
        apply(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        apply(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        if (log) {
            Log.d(TAG, activity.getClass().getName() + " density = " + density);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
