/*
 * Kotlin no-argument function over a UssdDialingDialog whose result depends on a fixed index: a
 * listener call that returns Unit, or one of two views.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog;

import kotlin.jvm.functions.Function0;

public final class UssdDialingGetter implements Function0 {
    public final int index;
    public final UssdDialingDialog dialog;

    public UssdDialingGetter(UssdDialingDialog ussdDialingDialog, int index) {
        this.index = index;
        this.dialog = ussdDialingDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Unlike the other cases, index 0 tells the listener the countdown started;
            // index 2 and above give the countdown indicator.
            case 0:
                // With no listener set nothing is notified, but Unit is still returned.
                if (this.dialog.listener != null) {
                    this.dialog.listener.onCountdownStart();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                return this.dialog.getTv_second();
            // Negative indexes also land here.
            default:
                return this.dialog.getCpi_countdown();
        }
    }
}
