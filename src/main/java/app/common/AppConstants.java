package app.common;

import app.info.DeviceInfoUtils;

public abstract class AppConstants {
    /**
     * The one shared DeviceInfoUtils (a Kotlin object).
     */
    public static final DeviceInfoUtils defaultInstance = DeviceInfoUtils.INSTANCE;
}
