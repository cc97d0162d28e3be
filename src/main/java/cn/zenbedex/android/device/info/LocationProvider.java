/*
 * Captures a Context and a LocationManager when created, and passes both to
 * DeviceInfoCollector2.getLocationInfo when get() is called. The lookup therefore runs on
 * whichever thread calls get(), not at construction. Both fields are final and set once through
 * create().
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.info.source.RawResult;

final class LocationProvider implements RawResult {
    private final Context context;
    private final LocationManager locationManager;

    public static LocationProvider create(Context context, LocationManager locationManager) {
        return new LocationProvider(context, locationManager);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getLocationInfo(this.context, this.locationManager);
    }

    private LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
