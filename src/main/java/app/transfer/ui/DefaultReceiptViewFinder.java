/*
 * Lazy view lookup for the default transfer receipt. invoke() maps the fixed index to a view id,
 * calls findViewById on the receipt and casts the result to TextView. Every branch yields a
 * TextView, so a caller can cast any result the same way. Values and their titles sit at separate
 * indexes, so filling a labelled row takes two finders.
 */
package app.transfer.ui;

import android.widget.TextView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.ui.view.TransferDefaultReceipt;

import kotlin.jvm.functions.Function0;

public final class DefaultReceiptViewFinder implements Function0 {
    /**
     * Fixed per instance; 0 to 12 select the cases below, and any other value selects the remark
     * title.
     */
    public final int index;
    public final TransferDefaultReceipt receipt;

    public DefaultReceiptViewFinder(TransferDefaultReceipt transferDefaultReceipt, int index) {
        this.index = index;
        this.receipt = transferDefaultReceipt;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads a static field so the receipt class is initialised
        switch (this.index) {
            case 0: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                // The session id value is index 0, while its title is index 9.
                return (TextView) this.receipt.findViewById(ViewIds.tv_session_id);
            }
            case 1: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_transaction_type);
            }
            case 2: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_sender_account);
            }
            case 3: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_sender_name);
            }
            case 4: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_recipient_account);
            }
            case 5: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_recipient_name);
            }
            case 6: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_date);
            }
            case 7: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_recipient_desc);
            }
            case 8: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                // Index 8 looks the view up under ViewIds.str_amount; a layout change must keep
                // that id or this lookup returns null.
                return (TextView) this.receipt.findViewById(ViewIds.str_amount);
            }
            case 9: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_session_id_title);
            }
            case 10: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                // Transaction id value at 10 and its title at 11 sit next to each other.
                return (TextView) this.receipt.findViewById(ViewIds.tv_transaction_id);
            }
            case 11: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_transaction_id_title);
            }
            case 12: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                // The remark value is 12; its title is reached through the default branch.
                return (TextView) this.receipt.findViewById(ViewIds.tv_remark);
            }
            // Index 13 and any value outside 0 to 12, negatives included, land here and return the
            // remark title.
            default: {
                Object clinitTrigger = TransferDefaultReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_remark_title);
            }
        }
    }
}
