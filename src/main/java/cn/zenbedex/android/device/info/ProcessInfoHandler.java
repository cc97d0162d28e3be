package cn.zenbedex.android.device.info;

final class ProcessInfoHandler implements InfoReader.RawResult {
    private static ProcessInfoHandler instance = new ProcessInfoHandler();

    public ProcessInfoHandler() {
    }

    public static ProcessInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getProcessInfo();
    }
}
