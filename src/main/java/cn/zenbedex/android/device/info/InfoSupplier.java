/*
 * Stateless RawResult whose compute returns DeviceInfoCollector2.getConnectivityInfo, and create
 * builds a new instance on every call.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class InfoSupplier implements RawResult {
    private InfoSupplier() {
        
    }

    public static cn.zenbedex.android.device.info.InfoSupplier create() {
        return new cn.zenbedex.android.device.info.InfoSupplier();
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getConnectivityInfo();
    }
}
