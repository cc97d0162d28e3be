/*
 * Adapts an androidx activity-result callback to ManagerWrapper by handing each delivered result
 * object to target.onResult. The kind value is stored and switched on, but every branch makes that
 * same call, so any kind gives identical forwarding.
 */
package activityresult;

import app.permission.ManagerWrapper;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultCallbackAdapter implements ActivityResultCallback {
    public final int kind;
    public final ManagerWrapper target;

    public ActivityResultCallbackAdapter(ManagerWrapper managerWrapper, int i) {
        this.kind = i;
        this.target = managerWrapper;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.onResult(obj);
                return;
            case 1:
                this.target.onResult(obj);
                return;
            default:
                this.target.onResult(obj);
                return;
        }
    }
}
