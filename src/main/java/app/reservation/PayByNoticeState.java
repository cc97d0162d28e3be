/*
 * Holds state for one pay-by-notice dialog: a confirmation flag that starts false, and a Handler
 * on the main looper so that posted work runs on the UI thread.
 */
package app.reservation;

import android.os.Handler;
import android.os.Looper;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog;

public final class PayByNoticeState {
    public final    PayByNoticeDialog dialog;
    public          boolean         confirmed;
    public final    Handler         handler;

    public PayByNoticeState(PayByNoticeDialog dialog) {
        this.dialog = dialog;
        confirmed = false;
        handler = new Handler(Looper.getMainLooper());
    }

}
