/*
 * Holds a static initializer that builds a list of device and network attribute names.
 * initAnalytics reads the primary object of the TaskDispatcher singleton as a CoreConfiguration,
 * and that cast throws ClassCastException if it holds another type.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.Arrays;

import app.callbacks4.TaskDispatcher;

public abstract class AnalyticsBridge {
    static {
        new ArrayList<>(Arrays.asList(
            "networkState",
            "screenHeight",
            "screenWidth",
            "deviceBrand",
            "deviceModel",
            "deviceType"
        ));
    }

    public static void initAnalytics() {
        ((com.growingio.android.sdk.CoreConfiguration) TaskDispatcher.getInstance().primary).getClass();
    }

}
