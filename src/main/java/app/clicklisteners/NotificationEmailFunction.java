/*
 * Resolves notification-email dialog views by id from a fixed index: 0 the confirm text, 1 the
 * cancel text, 2 the email field, 3 the tip content, and any other index the close icon.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog;

import kotlin.jvm.functions.Function0;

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
                return this.dialog.findViewById(R.id.btn_confirm_tv);
            case 1:
                return this.dialog.findViewById(R.id.btn_cancel_tv);
            case 2:
                return this.dialog.findViewById(R.id.tv_email);
            case 3:
                return this.dialog.findViewById(R.id.tv_tip_content);
            // A negative or out-of-range index quietly returns the close icon rather than failing.
            default:
                return this.dialog.findViewById(R.id.iv_close);
        }
    }
}
