/*
 * Plain mutable holder for a play-services LocationRequest together with enabled, timeout and
 * background options.
 */
package app.location2;

import com.google.android.gms.location.LocationRequest;

public final class LocationProviderConfig {
    public boolean enabled;
    public LocationRequest locationRequest;
    public long timeoutMillis;
    public boolean background;
}
