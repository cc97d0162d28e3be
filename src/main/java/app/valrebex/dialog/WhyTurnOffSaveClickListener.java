package app.valrebex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment;

/**
 * Each reason row clears the free-text "other" reason views and unchecks the "other" icon. It then
 * stores the row as the selected index and its reason text. The stored reason is this exact string, so
 * editing the text changes the submitted value.
 */
public final class WhyTurnOffSaveClickListener implements View.OnClickListener {

    public final int type;

    public final EditText otherReasonInput;

    public final TextView otherReasonText;

    public final PpButton confirmButton;

    public final WhyTurnOffSaveDialogFragment fragment;

    public final IconicsImageView otherCheckIcon;

    public WhyTurnOffSaveClickListener(WhyTurnOffSaveDialogFragment whyTurnOffSaveDialogFragment, IconicsImageView iconicsImageView, EditText editText, TextView textView, PpButton ppButton, int type) {
        this.type = type;
        this.fragment = whyTurnOffSaveDialogFragment;
        this.otherCheckIcon = iconicsImageView;
        this.otherReasonInput = editText;
        this.otherReasonText = textView;
        this.confirmButton = ppButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WhyTurnOffSaveDialogFragment.resetInput(otherReasonInput, otherReasonText, confirmButton);
                fragment.updateCheckBoxes(otherCheckIcon, false);
                // The selected index follows the row (0 to 2), and any type above 1 records 2.
                fragment.setSelectedIndex(0);
                fragment.setOtherReasonText("I don\u2019t want all my money moved to CashBox");
                break;
            case 1:
                WhyTurnOffSaveDialogFragment.resetInput(otherReasonInput, otherReasonText, confirmButton);
                fragment.updateCheckBoxes(otherCheckIcon, false);
                fragment.setSelectedIndex(1);
                fragment.setOtherReasonText("Auto Save didn\u2019t move all of my balance into CashBox");
                break;
            default:
                WhyTurnOffSaveDialogFragment.resetInput(otherReasonInput, otherReasonText, confirmButton);
                fragment.updateCheckBoxes(otherCheckIcon, false);
                fragment.setSelectedIndex(2);
                fragment.setOtherReasonText("Auto Save affected my transaction limits");
                break;
        }
    }
}
