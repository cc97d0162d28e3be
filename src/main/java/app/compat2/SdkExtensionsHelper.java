/*
 * Reads the SDK extension version for API level 30 through the platform SdkExtensions class.
 */
package app.compat2;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensionsHelper {
    public SdkExtensionsHelper() {
    }

    public static int getExtensionVersionR() {
        int R = 30;
        return SdkExtensions.getExtensionVersion(R);
    }
}
