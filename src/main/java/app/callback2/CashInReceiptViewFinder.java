/*
 * Looks up one view of the cash-in receipt screen by id, chosen by the index given at
 * construction. Indexes 0 to 26 each map to one id, and every other index falls through to the
 * bank name text. A wrong index therefore returns a real but unintended view instead of failing.
 * Each lookup casts to the expected widget type and throws ClassCastException if the layout holds
 * a different type under that id. Each call repeats findViewById, which returns null before the
 * layout is set.
 */
package app.callback2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources4.ViewIdRes;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.cash_in.ui.activity.CashInReceiptActivity;

import kotlin.jvm.functions.Function0;

public final class CashInReceiptViewFinder implements Function0<Object> {
    public final CashInReceiptActivity activity;
    public final int index;

    public CashInReceiptViewFinder(CashInReceiptActivity cashInReceiptActivity, int index) {
        this.index = index;
        this.activity = cashInReceiptActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                // The container of the bank name row; the bank name text itself sits at the
                // default index.
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.layoutBankName);
            case 1:
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.layoutMidInfo);
            case 2:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_sender_account);
            case 3:
                // The share action, and the save action at index 20, are IconicsTextView from the
                // Iconics library, not plain TextView.
                return (IconicsTextView) appCompatActivity.findViewById(ViewIdRes.shareTv);
            case 4:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_sender_name);
            case 5:
                // The sender row container, separate from the sender account and name texts at 2
                // and 4.
                return (RelativeLayout) appCompatActivity.findViewById(ViewIdRes.rl_sender);
            case 6:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_recipient_account);
            case 7:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_recipient_name);
            case 8:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_date);
            case 9:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_recipient_desc);
            case 10:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.str_amount);
            case 11:
                // The whole receipt container, distinct from layoutMidInfo at index 1.
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.receiptView);
            case 12:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvBottomTips);
            case 13:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvSupportEmail);
            case 14:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvSupport);
            case 15:
                // A value and its title are separate views, each with its own index: 15 and 16
                // here, 17 and 18 for the transaction id, 19 and 21 for the remark, and 24 and 25
                // for the card number.
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_session_id);
            case 16:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_session_id_title);
            case 17:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_transaction_id);
            case 18:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_transaction_id_title);
            case 19:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_remark);
            case 20:
                return (IconicsTextView) appCompatActivity.findViewById(ViewIdRes.saveTv);
            case 21:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tv_remark_title);
            case 22:
                // The fund method text at 22 and its container at 23 are separate lookups, as are
                // the account number container at 26 and the bank name container at 0.
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvFundMethod);
            case 23:
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.layoutFundMethod);
            case 24:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvCardNumber);
            case 25:
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvCardNumberTitle);
            case 26:
                return (LinearLayout) appCompatActivity.findViewById(ViewIdRes.layoutAccountNumber);
            default:
                // Reached for index 27 and for any index outside 0 to 26.
                return (TextView) appCompatActivity.findViewById(ViewIdRes.tvBankName);
        }
    }
}
