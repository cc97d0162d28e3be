/*
 * Holds shared countdown state. The OTP send callback sets the deadline, and DelayedTask reads it
 * and re-posts itself on the handler. Both constructors build the handler on the main looper, so
 * every tick updates views on the UI thread.
 */
package app.credit.callback2;

import android.os.Handler;
import android.os.Looper;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;

/** Holds the state of a resend-code countdown driven on the main thread. */
public final class ResendCountdown {
    public final OcApplyBaseActivity activity;
    public final Handler handler;
    /**
     * A SystemClock.elapsedRealtime value in milliseconds; it stays 0 until a send sets it.
     */
    public long resendDeadline;

    public ResendCountdown(OcMTNLoginActivity ocMTNLoginActivity) {
        this.activity = ocMTNLoginActivity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public ResendCountdown(OcOneLoopActivity ocOneLoopActivity) {
        this.activity = ocOneLoopActivity;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
