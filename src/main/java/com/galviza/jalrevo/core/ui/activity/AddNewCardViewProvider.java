/*
 * Returns one view of AddNewCardWithPaymentActivity per invoke, chosen by the type passed at
 * construction. The views cover the card form: the card number and CVV inputs, the expiry date,
 * the bank name, three error labels, the title bar, the next button and the other-method link.
 * Nothing is cached; each call repeats findViewById on the activity, so the result depends on the
 * layout currently attached.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1;

import app.resourceids.ViewIds;

import kotlin.jvm.functions.Function0;

public final class AddNewCardViewProvider implements Function0 {
    // Selects which view is looked up
    public final int type;
    public final AddNewCardWithPaymentActivity activity;

    public AddNewCardViewProvider(AddNewCardWithPaymentActivity addNewCardWithPaymentActivity, int i) {
        this.type = i;
        this.activity = addNewCardWithPaymentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                return (TextView) activity.findViewById(ViewIds.select_other_method_tv);
            case 1:
                return (EditText) activity.findViewById(ViewIds.card_num_et);
            case 2:
                return (PpTitleBar) activity.findViewById(ViewIds.titleBar);
            case 3:
                return (Button) activity.findViewById(ViewIds.next_bt);
            case 4:
                return (TextView) activity.findViewById(ViewIds.tvError3);
            case 5:
                return (EditText) activity.findViewById(ViewIds.cvv_et);
            case 6:
                return (TextView) activity.findViewById(ViewIds.tvCvvTitle);
            case 7:
                return (TextView) activity.findViewById(ViewIds.tvError2);
            case 8:
                return (TextView) activity.findViewById(ViewIds.valid_date_tv);
            case 9:
                // The bank name id is cast to ModelBankCardItem1, not TextView, so the layout must
                // declare that view type there or the cast throws ClassCastException.
                return (ModelBankCardItem1) activity.findViewById(ViewIds.bank_name_tv);
            default:
                // Type 10 and any unlisted value reach the first error label.
                return (TextView) activity.findViewById(ViewIds.tvError1);
        }
    }
}
