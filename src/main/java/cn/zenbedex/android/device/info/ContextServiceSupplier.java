/*
 * Binds a Context so that DeviceInfoCollector2.getServiceInfo runs when compute is called, not at
 * construction. create is the single entry point because the constructor is private.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextServiceSupplier implements RawResult {
    private final Context context;

    public static cn.zenbedex.android.device.info.ContextServiceSupplier create(Context context) {
        return new cn.zenbedex.android.device.info.ContextServiceSupplier(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getServiceInfo(this.context);
    }

    private ContextServiceSupplier(Context context) {
        this.context = context;
    }
}
