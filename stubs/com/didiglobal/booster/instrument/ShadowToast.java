// Stands in for Booster's ShadowToast (the booster-android-instrument-toast module is not served):
// the release build routed Toast.show() through it; here it shows the toast.
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public final class ShadowToast {

    private ShadowToast() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
