package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.source.RawResult;

final class DefaultProvider implements RawResult {
    public static DefaultProvider create() {
        return new DefaultProvider();
    }

    private DefaultProvider() {
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getDefaultInfo();
    }
}
