package app.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.callback.ShowDialogCallback;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;
import com.galviza.jalrevo.core.ui.activity.PPRNActivity;

import androidx.camera.core.impl.utils.futures.n;
import androidx.core.app.d_2;
import androidx.core.app.e_2;

import java.lang.reflect.Method;

/**
 * $r8$classId picks the action. 0 and 2 hide the loading dialog, 1 shows it, 3 dismisses the
 * FlexiCash loading through PPRNBridge, and any other value recreates the activity.
 */
public final class ActivityStateRunnable implements Runnable {
    public final int $r8$classId;
    public final Activity f$0;

    public ActivityStateRunnable(Activity activity, int i4) {
        this.$r8$classId = i4;
        this.f$0 = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // BaseActivity is checked first. Other activities respond only if they implement
                // ShowDialogCallback, and otherwise nothing happens.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(false);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(false);
                        return;
                    }
                    return;
                }
            case 1:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(true);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(true);
                        return;
                    }
                    return;
                }
            case 2:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(false);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(false);
                        return;
                    }
                    return;
                }
            case 3:
                // The bridge's flexi-cash dismissal: the RN activity's loading dialog is dismissed.
                ((PPRNActivity) activity).dismissLoadingDialog();
                return;
            default:
                // A finishing activity is left alone, so no recreate is attempted.
                if (activity.isFinishing()) {
                    return;
                }
                int i5 = Build.VERSION.SDK_INT;
                // API 28 and up always take the plain recreate().
                if (i5 >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 this path needs the reflected method. If it is null, plain
                // recreate() runs instead.
                boolean z3 = i5 == 26 || i5 == 27;
                Method method = e_2.f;
                // Recreate while lifecycle callbacks are registered (on API 26/27 through the
                // reflected relaunch method); any failure falls back to a plain recreate().
                if ((!z3 || method != null) && (e_2.e != null || e_2.d != null)) {
                    try {
                        Object obj = e_2.c.get(activity);
                        // The second field is read only when the first one gave a value. A null
                        // from either falls through to plain recreate().
                        Object obj2 = obj != null ? e_2.b.get(activity) : null;
                        if (obj2 != null) {
                            Application application = activity.getApplication();
                            d_2 recreateCallbacks = new d_2(activity);
                            // Registered before the relaunch starts, so the callbacks are in place
                            // while it runs.
                            application.registerActivityLifecycleCallbacks(recreateCallbacks);
                            Handler handler = e_2.g;
                            handler.post(new n(18, recreateCallbacks, obj));
                            try {
                                if (z3) {
                                    // Nine arguments are passed by position. Their count and types
                                    // must match the reflected method, or invoke throws and plain
                                    // recreate() runs after the finally block.
                                    method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                // Placed in finally so this post happens even when the relaunch
                                // call throws.
                                handler.post(new n(19, application, recreateCallbacks));
                            }
                            // Reached only when the reflected path finished without throwing.
                            return;
                        }
                    } catch (Throwable th) {
                        // handled by the plain recreate() below
                    }
                }
                activity.recreate();
                return;
        }
    }
}
