/*
 * Dialog answer handler on the refer-earn home page. True calls the activity's onDialogConfirmed,
 * while false sends the statement route to AppUtils2.jumpToPath and leaves the activity open.
 */
package app.jara.refer;

import app.drawee.AppUtils2;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class StatementConfirmListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;

    public StatementConfirmListener(ReferEarnHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void confirm(boolean confirmed) {
        if (confirmed) {
            activity.onDialogConfirmed();
        } else {
            AppUtils2.jumpToPath("/main/statement");
        }
    }
}
