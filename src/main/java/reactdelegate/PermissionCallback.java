package reactdelegate;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionListener;

/**
 * A permission result kept until the host has resumed: run once, it hands the result to the delegate's
 * permission listener, which is dropped when it has handled the result.
 */
public class PermissionCallback implements Callback {

    private final PPReactActivityDelegate reactDelegate;
    private final int requestCode;
    private final String[] permissions;
    private final int[] grantResults;

    public PermissionCallback(PPReactActivityDelegate reactDelegate, int requestCode, String[] permissions,
            int[] grantResults) {
        this.reactDelegate = reactDelegate;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public void invoke(Object... args) {
        PermissionListener listener = reactDelegate.permissionListener;
        if (listener != null && listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            reactDelegate.permissionListener = null;
        }
    }
}
