/*
 * Lazy view supplier for TransferViaUssdActivity. Each instance fixes a viewIndex at construction,
 * and invoking it as a Kotlin Function0 finds that view in the activity by id and casts it to its
 * widget type. Indices 0 to 5 map in order to the next button, the amount field, the bank error
 * divider, the bank selector text, the account error divider and the account number field. Any
 * other index returns the USSD code text.
 */
package transfer;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity;

import kotlin.jvm.functions.Function0;

import app.resources8.ViewIds;

public final class TransferViaUssdViewLookup implements Function0 {
    public final TransferViaUssdActivity activity;
    public final int viewIndex;

    public TransferViaUssdViewLookup(TransferViaUssdActivity transferViaUssdActivity, int i) {
        this.viewIndex = i;
        this.activity = transferViaUssdActivity;
    }

    // looks up the activity view selected by viewIndex
    @Override
    public final Object invoke() {
        // Only findViewById is used, so the AppCompatActivity base type is enough here.
        AppCompatActivity activity = this.activity;
        switch (this.viewIndex) {
            case 0:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    // findViewById returns null when the id is absent from the current layout, for
                    // example before setContentView, and the cast keeps that null.
                    return (TextView) activity.findViewById(ViewIds.tv_next);
                }
            case 1:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (PpAmountEditText) activity.findViewById(ViewIds.et_transfer_money);
                }
            case 2:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (ModelErrorDivider) activity.findViewById(ViewIds.med_bank);
                }
            case 3:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (IconicsTextView) activity.findViewById(ViewIds.tv_select_bank);
                }
            case 4:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (ModelErrorDivider) activity.findViewById(ViewIds.med_account);
                }
            case 5:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (EditText) activity.findViewById(ViewIds.et_bank_account);
                }
            // The default branch covers index 6 and every out-of-range value, so an unexpected
            // index never throws.
            default:
                {
                    Object lookupFlag = TransferViaUssdActivity.Companion;
                    return (TextView) activity.findViewById(ViewIds.tv_ussd_code);
                }
        }
    }
}
