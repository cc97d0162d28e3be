/*
 * A Runnable that defers one of the bridge's picker dialogs so it can run later, for example on
 * the UI thread. The type code chooses the dialog: 0 is the date picker, 1 is the common pop view
 * with an array, and 2 is the single-column pop view. Any other value is the date picker by mode.
 * Each call receives the same text, activity and promise.
 */
package fendenex;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;

public final class PPRNBridgeTask implements Runnable {
    public final int type;
    public final String text;
    public final Activity activity;
    public final PPRNBridge bridge;
    public final Promise promise;

    public PPRNBridgeTask(PPRNBridge bridge, String text, Activity activity, Promise promise, int type) {
        this.type = type;
        this.bridge = bridge;
        this.text = text;
        this.activity = activity;
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.bridge.showDatePickerNow(this.text, this.activity, this.promise);
                return;
            case 1:
                this.bridge.showCommonPopViewWithArrayNow(this.text, this.activity, this.promise);
                return;
            case 2:
                this.bridge.showSingleColumnPopViewNow(this.text, this.activity, this.promise);
                return;
            default:
                this.bridge.showDatePickerByModeNow(this.text, this.activity, this.promise);
                return;
        }
    }
}
