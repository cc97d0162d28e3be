/*
 * Mutable fields that LocationSettings copies in its constructor; tag is held here but is not
 * copied.
 */
package app.location2;

import app.playservice.LocationProvider;

public final class LocationSettingsBuilder {
    public LocationProvider provider;
    public String tag;
    public long expirationMillis;
    public long fastestIntervalMillis;
    public long intervalMillis;
    public long maxWaitMillis;
    public float smallestDisplacement;
}
