package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class BluetoothReader implements RawResult {
    private final Context context;

    public static BluetoothReader read(Context context) {
        return new BluetoothReader(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getBluetoothInfo(this.context);
    }

    private BluetoothReader(Context context) {
        this.context = context;
    }
}
