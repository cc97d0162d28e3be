/*
 * Stateless RawResult that defers DeviceInfoCollector2.getSensorSerial until compute runs. create
 * returns a fresh instance each time, because the constructor is private.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SensorSerialSupplier implements RawResult {
    private SensorSerialSupplier() {
        
    }

    public static cn.zenbedex.android.device.info.SensorSerialSupplier create() {
        return new cn.zenbedex.android.device.info.SensorSerialSupplier();
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getSensorSerial();
    }
}
