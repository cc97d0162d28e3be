/*
 * Returns one of four add-payment-method entries from a CashierAddPaymentMethodItem, chosen by the
 * index fixed at construction, and calls the item's getter again on every invoke().
 */
package app.core.loader;

import android.content.Context;

import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter;

import kotlin.jvm.functions.Function0;

public final class CashierAddPaymentMethodSupplier
implements Function0 {
    public final int index;
    public final CashierPaymentMethodAdapter.CashierAddPaymentMethodItem item;
    public final Context context;

    public CashierAddPaymentMethodSupplier(CashierPaymentMethodAdapter.CashierAddPaymentMethodItem cashierAddPaymentMethodItem, Context context, int n) {
        this.index = n;
        this.item = cashierAddPaymentMethodItem;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // 0 maps to getAddNewBankCard, 1 to getAddBankAccount, 2 to getAddBankCardAndAccount, and
        // any other value, negatives included, to getAddUSSD; case 0 falls through to the return
        // after the switch.
        switch (this.index) {
            default: {
                return this.item.getAddUSSD();
            }
            case 2: {
                return this.item.getAddBankCardAndAccount();
            }
            case 1: {
                return this.item.getAddBankAccount();
            }
            case 0: 
        }
        return this.item.getAddNewBankCard();
    }
}
