/*
 * Dialog answer handler for the refer-earn home page. True hands control to the activity's
 * onDialogConfirmed, while false closes the activity with finish.
 */
package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class FinishConfirmListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;

    public FinishConfirmListener(ReferEarnHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm(boolean confirmed) {
        ReferEarnHomePageActivity activity = this.activity;
        if (confirmed) {
            activity.onDialogConfirmed();
        } else {
            // Declining the dialog ends the screen rather than leaving it open.
            activity.finish();
        }
    }
}
