package cn.zenbedex.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.info.task.RawResult;

final class LocationInfoHandler implements RawResult {
    private Context context;
    private final LocationManager locationManager;

    public static LocationInfoHandler create(Context context, LocationManager locationManager) {
        return new LocationInfoHandler(context, locationManager);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getLocationInfo(this.context, this.locationManager);
    }

    private LocationInfoHandler(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
