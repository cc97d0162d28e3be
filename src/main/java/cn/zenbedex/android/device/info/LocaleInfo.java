package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

public final class LocaleInfo implements RawResult {
    private static final LocaleInfo instance = new LocaleInfo();

    public static LocaleInfo get() {
        return instance;
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getLocaleInfo();
    }
}
