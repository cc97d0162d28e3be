/*
 * Lazy view lookup for the special transfer receipt. invoke() maps the fixed index to a view id,
 * calls findViewById on the receipt and casts the result to the widget type expected there: Group,
 * TextView, ImageView or EditText. Indexes 0 to 10 cover the share group, recipient and sender
 * details, the amount, the background, the slogan, the note views and their edit icon.
 */
package app.transfer.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.ui.view.TransferSpecialReceipt;

import kotlin.jvm.functions.Function0;

public final class SpecialReceiptViewFinder implements Function0 {
    /**
     * Fixed at construction; 0 to 10 select the cases below, and anything else selects the info
     * background.
     */
    public final int index;
    public final TransferSpecialReceipt receipt;

    public SpecialReceiptViewFinder(TransferSpecialReceipt transferSpecialReceipt, int index) {
        this.index = index;
        this.receipt = transferSpecialReceipt;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads a static field so the receipt class is initialised
        switch (this.index) {
            case 0: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                // A Group returned here controls the visibility of the views it references, not a
                // single widget.
                return (Group) this.receipt.findViewById(ViewIds.group_share);
            }
            case 1: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_recipient_account);
            }
            case 2: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_amount);
            }
            case 3: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_sender_name);
            }
            case 4: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (ImageView) this.receipt.findViewById(ViewIds.iv_bg);
            }
            case 5: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_slogan);
            }
            case 6: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_sender_info);
            }
            case 7: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                // The edit icon (7), the note text (8) and the note input (9) are separate
                // lookups, so toggling between showing and editing the note needs three finders.
                return (ImageView) this.receipt.findViewById(ViewIds.iv_edit);
            }
            case 8: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_note);
            }
            case 9: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                // Cast as EditText, so the id must point to an editable field or the cast throws.
                return (EditText) this.receipt.findViewById(ViewIds.et_note);
            }
            case 10: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (TextView) this.receipt.findViewById(ViewIds.tv_recipient_name);
            }
            // Index 11 and any value outside 0 to 10, negatives included, return the info
            // background ImageView.
            default: {
                Object clinitTrigger = TransferSpecialReceipt.Companion;
                return (ImageView) this.receipt.findViewById(ViewIds.iv_info_bg);
            }
        }
    }
}
