package cn.zenbedex.android.device.info;

final class BuildInfoHandler implements InfoReader.RawResult {
    private BuildInfoHandler() {
    }

    public static BuildInfoHandler create() {
        return new BuildInfoHandler();
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getBuildInfo();
    }
}
