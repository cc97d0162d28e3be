package cn.zenbedex.android.device.info;

import android.content.Context;
import android.location.LocationManager;

final class LocationInfoHandler implements InfoReader.RawResult {
    private Context context;
    private final LocationManager locationManager;

    public static LocationInfoHandler create(Context context, LocationManager locationManager) {
        return new LocationInfoHandler(context, locationManager);
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceInfoCollector2.getLocationInfo(this.context, this.locationManager);
    }

    private LocationInfoHandler(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
