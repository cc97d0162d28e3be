/*
 * Captures a Context at creation and passes it to DeviceInfoCollector2.getContextInfo only when
 * compute runs, returning that result. The private constructor leaves create as the only way to
 * build one.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextInfoSupplier implements RawResult {
    private final Context context;

    public static cn.zenbedex.android.device.info.ContextInfoSupplier create(Context context) {
        return new cn.zenbedex.android.device.info.ContextInfoSupplier(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getContextInfo(this.context);
    }

    private ContextInfoSupplier(Context context) {
        this.context = context;
    }
}
