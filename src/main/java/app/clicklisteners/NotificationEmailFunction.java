package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog;

import kotlin.jvm.functions.Function0;

/**
 * View lookup by index: 0 is confirm, 1 cancel, 2 the email view, 3 the tip content, and any other
 * value the close icon.
 */
public final class NotificationEmailFunction implements Function0 {

    public final int index;
    public final NotificationEmailDialog dialog;

    public NotificationEmailFunction(NotificationEmailDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NotificationEmailDialog.findConfirmButton(this.dialog);
            case 1:
                return NotificationEmailDialog.findCancelButton(this.dialog);
            case 2:
                return NotificationEmailDialog.findEmailView(this.dialog);
            case 3:
                return NotificationEmailDialog.findTipContentView(this.dialog);
            default:
                return NotificationEmailDialog.findCloseIcon(this.dialog);
        }
    }
}
