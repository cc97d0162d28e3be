/*
 * Holds a Context and defers DeviceInfoCollector2.getContextNetwork until compute is called.
 * Unlike the other context suppliers, compute declares Throwable, so a failure in the collector
 * reaches whoever runs the task.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextNetworkSupplier implements RawResult {
    private final Context context;

    public static cn.zenbedex.android.device.info.ContextNetworkSupplier create(Context context) {
        return new cn.zenbedex.android.device.info.ContextNetworkSupplier(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getContextNetwork(this.context);
    }

    private ContextNetworkSupplier(Context context) {
        this.context = context;
    }
}
