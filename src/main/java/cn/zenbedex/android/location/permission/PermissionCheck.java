/*
 * Reports whether a named permission is granted to this app, checking it against the current
 * process's own pid and uid.
 */
package cn.zenbedex.android.location.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionCheck {

    public static boolean hasPermission(Context appContext, String perm) {
        return (appContext.checkPermission(perm, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED);
    }
}
