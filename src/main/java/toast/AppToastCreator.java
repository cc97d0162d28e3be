/*
 * Chooses how each toast is shown and then applies the config's style to it. The choice rests on
 * overlay permission, the current activity from ActivityHolder, the device model, the SDK level
 * and notification permission. On API 30 and above with target SDK 30 and above, a toast that is
 * not a window toast is returned without the custom view, gravity and margins when the platform
 * compatibility change is reported enabled.
 */
package toast;

import toastkit.ActivityHolder;
import toastkit.DefaultToast;
import toastkit.NotificationToast;
import toastkit.SystemToast;
import app.common.prefs.ToastConfig;
import app.common.prefs.ToastHolder;
import toastkit.WindowToast;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;
import android.provider.Settings;

import com.hjq.toast.config.IToast;
import com.hjq.toast.config.IToastStyle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AppToastCreator extends ToastHolder {
    public final Application application;

    public AppToastCreator(Application application) {
        this.application = application;
    }

    @Override // app.common.prefs.ToastHolder
    public final IToast createToast(ToastConfig config) {
        Activity activity = ActivityHolder.getInstance().activity;
        int sdkInt = Build.VERSION.SDK_INT;
        Application application = this.application;
        // Overlay permission wins and gives an application window toast. Otherwise, a live
        // activity on a model other than Pixel 6 gets a window toast on that activity. Failing
        // that, API 25 uses SystemToast, API below 29 with notifications off uses
        // NotificationToast, and the rest use DefaultToast. Example: API 28, no overlay
        // permission, no current activity and notifications disabled gives NotificationToast.
        IToast toastSystem = Settings.canDrawOverlays(application) ? new WindowToast(application) : ("Pixel 6".equalsIgnoreCase(Build.MODEL.toUpperCase()) || activity == null || activity.isFinishing() || activity.isDestroyed()) ? sdkInt == 25 ? new SystemToast(application) : (sdkInt < 29 && !application.getSystemService(NotificationManager.class).areNotificationsEnabled()) ? new NotificationToast(application) : new DefaultToast(application) : new WindowToast(activity);
        // Non-window toasts on API 30+ are returned unstyled when the compat change is enabled
        boolean changeEnabled = false;
        if (!(toastSystem instanceof WindowToast) && sdkInt >= 30 && application.getApplicationInfo().targetSdkVersion >= 30) {
            if (Build.VERSION.SDK_INT < 30) {
                changeEnabled = true;
            } else {
                try {
                    // The flag is read by reflection from CompatChanges.isChangeEnabled; any
                    // reflection failure is printed and leaves changeEnabled false, so the toast
                    // is still styled.
                    Method method = Class.forName("android.app.compat.CompatChanges").getMethod("isChangeEnabled", Long.TYPE);
                    method.setAccessible(true);
                    changeEnabled = Boolean.parseBoolean(String.valueOf(method.invoke(null, 147798919L)));
                } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (changeEnabled) {
                return toastSystem;
            }
        }
        // Styling runs for window toasts and for every other toast that did not return early
        // above.
        IToastStyle<?> style = config.style;
        toastSystem.setView(style.createView(application));
        toastSystem.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toastSystem.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        return toastSystem;
    }
}
