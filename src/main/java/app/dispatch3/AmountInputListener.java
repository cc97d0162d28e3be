/*
 * Bridges typing in the transfer amount field to the create activity, so that each text change
 * makes the activity recheck whether submitting is allowed.
 */
package app.dispatch3;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;

public final class AmountInputListener implements PpAmountEditText.OnTextInputListener {
    public final ScheduleTransferCreateActivity activity;

    public AmountInputListener(ScheduleTransferCreateActivity scheduleTransferCreateActivity) {
        this.activity = scheduleTransferCreateActivity;
    }

    @Override // com.jalrevo.lib.ui.edit.PpAmountEditText.OnTextInputListener
    public final void OnTextInput(String text) {
        // The new text is not passed on; the activity is only told to refresh.
        this.activity.refreshSubmitEnabled();
    }
}
