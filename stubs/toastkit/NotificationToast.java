// Stand-in for Toaster (com.hjq.toast): a toast for when notifications are off, under the package its
// caller imports.
package toastkit;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

/**
 * Below API 29 the system drops the toasts of an app whose notifications are off, so this toast
 * puts its view in a toast window of its own instead.
 */
public class NotificationToast extends WindowToast {

    @SuppressWarnings("deprecation")
    public NotificationToast(Application application) {
        super(application, (WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                WindowManager.LayoutParams.TYPE_TOAST);
    }
}
