package listener;

import android.view.View;

import com.galviza.jalrevo.cash_in.ui.activity.instruction.PartnerCashInInstructionActivity;

/**
 * "Try again" on the partner cash-in instruction's error dialog: loads the instruction again.
 */
public final class PCDClickListener implements View.OnClickListener {
    public final PartnerCashInInstructionActivity activity;

    public PCDClickListener(PartnerCashInInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadInstruction();
    }
}
