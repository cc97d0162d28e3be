/*
 * Receives the invite dialog's result and, only when it is confirmed, asks the activity's
 * presenter to query the refer-and-earn home data again. A false result does nothing.
 */
package app.credit.callback2;

import app.credit.repay.ReferEarnHomePresenter;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcInviteDiscoverDialog;

public final class ReferEarnInviteListener implements OcInviteDiscoverDialog.OcInviteDiscoverListener {
    public final OcReferEarnActivity activity;

    public ReferEarnInviteListener(OcReferEarnActivity ocReferEarnActivity) {
        this.activity = ocReferEarnActivity;
    }

    @Override
    public final void confirm(boolean confirmed) {
        if (confirmed) {
            this.activity.presenter.queryReferEarnHome();
        }
    }
}
