package cn.zenbedex.android.device.info;

import android.content.Context;

final class DeviceIdLoader implements Runnable {
    private DeviceIdManager2 manager;
    private Context context;

    public DeviceIdLoader(DeviceIdManager2 deviceIdManager2, Context context) {
        this.manager = deviceIdManager2;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            DeviceIdManager2.saveToPrefs(this.context, DeviceIdManager2.readDeviceId(this.manager));
            DeviceIdManager2.writeToFile(this.context, DeviceIdManager2.readDeviceId(this.manager));
        } catch (Exception unused) {
            // Persisting the id is best effort.
        }
    }
}
