package app.util;

public abstract class ServiceHolder {
    /**
     * One shared instance, created when ServiceHolder is first used.
     */
    public static final FaceScanManager holder = new FaceScanManager();
}
