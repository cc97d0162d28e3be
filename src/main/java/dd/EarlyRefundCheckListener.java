package dd;

import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem;
import com.galviza.jalrevo.send_money.ui.activity.TransferConfirmActivity;

/**
 * The early-refund offer on the transfer confirmation: the choice is kept on the page and the
 * preview is queried again with it.
 */
public final class EarlyRefundCheckListener implements ModelNewEarlyRefundItem.OnCheckedChangeListener {
    public final TransferConfirmActivity activity;

    public EarlyRefundCheckListener(TransferConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        activity.earlyRefundSelected = isChecked;
        activity.queryPreviewPayInfo();
    }
}
