/*
 * Passes fast transfer safeguard events back to the transfer result activity: when the countdown
 * ends it logs and rechecks the pay status, and loading requests toggle the activity's loading
 * dialog.
 */
package app.send.listeners;

import com.galviza.jalrevo.core.viewmodel.OnClaimRewardListener;
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel;

import logging.Logger2;

public final class TransferResultListener
implements TransferToFastTransferSafeguardProgressModel.OnFastTransferSafeguardListener,
OnClaimRewardListener {
    public final TransferResultActivity activity;

    public TransferResultListener(TransferResultActivity transferResultActivity) {
        this.activity = transferResultActivity;
    }

    @Override
    public void onCountdownFinish() {
        // Logged under the activity's tag before the pay status check runs.
        Logger2.log(this.activity.TAG, 3, "delayRefreshOrder: setOnFastTransferSafeguardListener refreshOrderDetail");
        this.activity.checkPayStatus();
    }

    @Override
    public void onShowLoading(boolean bl) {
        this.activity.showLoadingDialog(bl);
    }
}
