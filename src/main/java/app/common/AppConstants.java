package app.common;

public abstract class AppConstants {
    /**
     * One shared instance, created with a null argument when the class first loads.
     */
    public static final DeviceInfoUtils defaultInstance = new DeviceInfoUtils(null);
}
