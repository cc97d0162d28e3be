package cn.zenbedex.android.device.info;

final class InfoSupplier implements InfoFetcher.RawResult {
    private InfoSupplier() {
        
    }

    public static cn.zenbedex.android.device.info.InfoSupplier create() {
        return new cn.zenbedex.android.device.info.InfoSupplier();
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getConnectivityInfo();
    }
}
