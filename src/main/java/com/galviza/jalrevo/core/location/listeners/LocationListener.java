package com.galviza.jalrevo.core.location.listeners;

import android.location.Location;
import android.os.Bundle;

/**
 * What a location provider reports to whoever asked for a location. Failure codes: -1 unknown,
 * 1 timeout, 2 permission denied, 3 network not accessible, 4 Google Play Services not available,
 * 6 settings dialog not shown, 7 providers not turned on, 8 view detached, 9 view not sufficient,
 * 10 permission denied for good.
 */
public interface LocationListener {
    void onLocationChanged(Location location);

    void onLocationFailed(int errorCode);

    void onPermissionGranted(boolean granted);

    void onProcessTypeChanged(int processType);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);
}
