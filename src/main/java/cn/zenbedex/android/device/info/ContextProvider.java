/*
 * Wraps a Context so that the later get() call defers to DeviceInfoCollector2.getContextInfo. The
 * constructor is private, so create() is the only way to build one.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.source.RawResult;

final class ContextProvider implements RawResult {
    private Context context;

    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getContextInfo(this.context);
    }

    private ContextProvider(Context context) {
        this.context = context;
    }
}
