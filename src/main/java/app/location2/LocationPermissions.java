/*
 * Permission array used by LocationClientBuilder's default client configuration.
 */
package app.location2;

public abstract class LocationPermissions {
    public static final String[] permissions = {
        "android.permission.ACCESS_COARSE_LOCATION"
    };
}
