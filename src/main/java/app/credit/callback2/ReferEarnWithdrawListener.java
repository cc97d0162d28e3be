/*
 * Forwards the withdraw dialog's inviteMote callback to the refer-and-earn activity's presenter,
 * which queries the home data again. Unlike the invite listener, it does this without checking a
 * confirmation flag.
 */
package app.credit.callback2;

import app.credit.repay.ReferEarnHomePresenter;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcReferEarnWithdrawDialog;

public final class ReferEarnWithdrawListener implements OcReferEarnWithdrawDialog.WithdrawClickInterface {
    public final OcReferEarnActivity activity;

    public ReferEarnWithdrawListener(OcReferEarnActivity ocReferEarnActivity) {
        this.activity = ocReferEarnActivity;
    }

    @Override
    public final void inviteMote() {
        this.activity.presenter.queryReferEarnHome();
    }
}
