/*
 * Handles the notification email dialog's answer by sending an EmailNotificationUpdate carrying
 * the chosen flag through the transfer result activity's view model.
 */
package app.send.listeners;

import app.sendmoney.recipient.EmailNotificationUpdate;

import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;
import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog;
import com.galviza.jalrevo.send_money.viewmodel.TransferResultViewModel;

public final class NotificationEmailListener
implements NotificationEmailDialog.OnNotificationDialogListner {
    public final TransferResultActivity activity;

    public NotificationEmailListener(TransferResultActivity transferResultActivity) {
        this.activity = transferResultActivity;
    }

    @Override
    public final void onNotificate(boolean bl) {
        TransferResultViewModel transferResultViewModel = this.activity.getViewModel();
        // A new SingleLiveData is created on every answer, so separate answers never share a
        // result holder.
        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(transferResultViewModel, new EmailNotificationUpdate(bl, null), new SingleLiveData<>(), 0L, false, false, 28);
    }
}
