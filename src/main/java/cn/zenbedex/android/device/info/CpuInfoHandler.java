package cn.zenbedex.android.device.info;

final class CpuInfoHandler implements InfoReader.RawResult {
    private static CpuInfoHandler instance = new CpuInfoHandler();

    public CpuInfoHandler() {
    }

    public static CpuInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getCpuInfo();
    }
}
