package compat;

import android.net.NetworkCapabilities;
import android.util.Log;

/**
 * Records an active network whose transport is none of those the caller knows.
 */
public final class AgreementNavigator {

    public static void reportUnknown(NetworkCapabilities capabilities) {
        Log.d("NetworkTypeUtil", "unknown transport: " + capabilities);
    }
}
