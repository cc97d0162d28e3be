/*
 * Lazy view lookup for the transaction receipt screen. Each instance is fixed to one caseIndex,
 * and invoke returns the matching view found by id on the activity. Indexes 0 to 13 and 15 are
 * text views: save and share actions, session and transaction id titles, transaction id, remark
 * and its title, type, sender and recipient accounts and names, date, recipient description and
 * amount. Index 14 is the receipt layout. Any other index returns the session id text view.
 */
package app.credit.callback;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.PayShopTransReceiptActivity;

import kotlin.jvm.functions.Function0;

public final class ReceiptViewProvider implements Function0 {
    /**
     * Chosen by the creator. Lookups cover 0 to 15, and every other value maps to the session id
     * view.
     */
    public final int caseIndex;
    public final PayShopTransReceiptActivity activity;

    public ReceiptViewProvider(PayShopTransReceiptActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached. Each invoke calls findViewById again, which returns null if the id is
        // absent from the current layout.
        AppCompatActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                return (TextView) activity.findViewById(ViewIds.saveTv);
            }
            case 1: {
                return (TextView) activity.findViewById(ViewIds.tv_session_id_title);
            }
            case 2: {
                return (TextView) activity.findViewById(ViewIds.tv_transaction_id);
            }
            case 3: {
                return (TextView) activity.findViewById(ViewIds.tv_transaction_id_title);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.tv_remark);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.tv_remark_title);
            }
            case 6: {
                return (TextView) activity.findViewById(ViewIds.tv_transaction_type);
            }
            case 7: {
                return (TextView) activity.findViewById(ViewIds.tv_sender_account);
            }
            case 8: {
                return (TextView) activity.findViewById(ViewIds.tv_sender_name);
            }
            case 9: {
                return (TextView) activity.findViewById(ViewIds.tv_recipient_account);
            }
            case 10: {
                return (TextView) activity.findViewById(ViewIds.tv_recipient_name);
            }
            case 11: {
                return (TextView) activity.findViewById(ViewIds.tv_date);
            }
            case 12: {
                return (TextView) activity.findViewById(ViewIds.tv_recipient_desc);
            }
            case 13: {
                return (TextView) activity.findViewById(ViewIds.str_amount);
            }
            case 14: {
                return (LinearLayout) activity.findViewById(ViewIds.receiptView);
            }
            case 15: {
                return (TextView) activity.findViewById(ViewIds.shareTv);
            }
        }
        return (TextView) activity.findViewById(ViewIds.tv_session_id);
    }
}
