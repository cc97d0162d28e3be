// Stand-in for the face-guard device SDK (face.security.device), which no registry serves. The real SDK
// collects a device fingerprint and gets a device token from its vendor's service; neither the SDK's
// collector nor that service is on this machine. So init ends with CODE_NOT_AVAILABLE and every token
// request answers CODE_NOT_AVAILABLE with no token: nothing is made up in their place.
package face.security.device.api;

import android.content.Context;

public final class FaceSecDevice {

    /** The code of a token that the service issued. */
    public static final int CODE_SUCCESS = 10000;
    /** The SDK and its service are not present, so no token can be had. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static final FaceSecDevice INSTANCE = new FaceSecDevice();

    private FaceSecDevice() {
    }

    public static FaceSecDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, FaceSecInitListener listener) {
        if (listener != null) {
            listener.onInitFinish(CODE_NOT_AVAILABLE);
        }
    }

    public DeviceToken getDeviceToken() {
        return new DeviceToken(CODE_NOT_AVAILABLE, null);
    }

    public static final class DeviceToken {
        public final int code;
        public final String token;

        public DeviceToken(int code, String token) {
            this.code = code;
            this.token = token;
        }
    }
}
