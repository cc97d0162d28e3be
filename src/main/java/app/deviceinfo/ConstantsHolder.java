package app.deviceinfo;

public abstract class ConstantsHolder {
    /**
     * Single shared instance created once when the class loads, built with a null argument.
     */
    public static final DeviceInfoCollector defaults = new DeviceInfoCollector(null);
}
