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
            // Unlike the other cases, index 0 calls notifyCountdownStart and returns its result;
            // index 2 and above give the countdown indicator.
            case 0:
                return UssdDialingDialog.notifyCountdownStart(this.dialog);
            case 1:
                return UssdDialingDialog.getTvSecond(this.dialog);
            default:
                return UssdDialingDialog.getCpiCountdown(this.dialog);
        }
    }
}
