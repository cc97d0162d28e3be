// Stand-in for Toaster (com.hjq.toast): a system toast for API 25, under the package its caller
// imports.
package toastkit;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

/** On API 25 a toast whose window token has expired throws on show; here that toast is dropped. */
public class SystemToast extends DefaultToast {

    public SystemToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            Log.w("Toaster", "toast window token expired", e);
        }
    }
}
