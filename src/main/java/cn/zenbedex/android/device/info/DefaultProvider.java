/*
 * Deferred RawResult whose compute() returns DeviceInfoCollector2.getDefaultInfo(). It holds no
 * state, so every instance computes the same way.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class DefaultProvider implements RawResult {
    public static DefaultProvider create() {
        return new DefaultProvider();
    }

    private DefaultProvider() {
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getDefaultInfo();
    }
}
