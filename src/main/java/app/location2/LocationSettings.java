/*
 * Immutable copy of location request options taken from a LocationSettingsBuilder.
 */
package app.location2;

import app.playservice.LocationProvider;

public final class LocationSettings {
    public final LocationProvider provider;
    public final long expirationMillis;
    public final long fastestIntervalMillis;
    public final long intervalMillis;
    public final long maxWaitMillis;
    public final float smallestDisplacement;

    /**
     * Copies every builder field except tag, which has no counterpart here; later changes to the
     * builder do not affect this object.
     */
    public LocationSettings(LocationSettingsBuilder builder) {
        intervalMillis = builder.intervalMillis;
        smallestDisplacement = builder.smallestDisplacement;
        fastestIntervalMillis = builder.fastestIntervalMillis;
        maxWaitMillis = builder.maxWaitMillis;
        expirationMillis = builder.expirationMillis;
        provider = builder.provider;
    }
}
