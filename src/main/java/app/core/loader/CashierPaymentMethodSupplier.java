/*
 * Resolves one value for a CashierPaymentMethodAdapter by an index fixed at construction, reading
 * the adapter only when invoke() runs. Most indexes return one of three adapter fields, payAmount,
 * clickListener or selectedPayMethod, and 14 returns getEnabled(). Index 0 builds a new
 * CashierAddPaymentMethodItem, 2 inflates a new flexi layout row, and any index outside 0 to 23
 * builds a new ClickDispatcher with code 3.
 */
package app.core.loader;

import android.view.LayoutInflater;

import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter;

import app.account.login.ClickDispatcher;
import app.resources9.LayoutIds;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a view or member of the cashier payment method adapter, chosen by index.
 */
public final class CashierPaymentMethodSupplier
implements Function0 {
    /**
     * Fixed at construction; any value outside 0 to 23 goes to the default branch.
     */
    public final int index;
    public final CashierPaymentMethodAdapter adapter;

    public CashierPaymentMethodSupplier(CashierPaymentMethodAdapter cashierPaymentMethodAdapter, int n) {
        this.index = n;
        this.adapter = cashierPaymentMethodAdapter;
    }

    @Override
    public final Object invoke() {
        // Fields are read at call time, so a later change to payAmount, clickListener or
        // selectedPayMethod is seen by the next invoke().
        CashierPaymentMethodAdapter cashierPaymentMethodAdapter = this.adapter;
        switch (this.index) {
            default: {
                // A new ClickDispatcher bound to this adapter with code 3 is built on every call
                // in this branch.
                return new ClickDispatcher(cashierPaymentMethodAdapter, 3);
            }
            // Several indexes return the same field, for example 3, 6, 9, 13, 16, 19 and 22 all
            // give clickListener, so suppliers with different indexes can yield the same value.
            case 23: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 22: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 21: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 20: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 19: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 18: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 17: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 16: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 15: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 14: {
                // Index 14 is the only branch that returns getEnabled().
                return cashierPaymentMethodAdapter.getEnabled();
            }
            case 13: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 12: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 11: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 10: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 9: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 8: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 7: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 6: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 5: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            case 4: {
                return cashierPaymentMethodAdapter.selectedPayMethod;
            }
            case 3: {
                return cashierPaymentMethodAdapter.clickListener;
            }
            case 2: {
                // Inflated with a null parent, so the new view is not attached and its root gets
                // no layout params from a container; each call makes a new view.
                return LayoutInflater.from(cashierPaymentMethodAdapter.getContext()).inflate(LayoutIds.core_item_cashier_apply_flexi, null);
            }
            case 1: {
                return cashierPaymentMethodAdapter.payAmount;
            }
            // Case 0 falls through to the statement after the switch.
            case 0: 
        }
        // CashierAddPaymentMethodItem is an inner class, so the qualified new ties it to this
        // adapter; a fresh item is built on each call.
        return cashierPaymentMethodAdapter.new CashierAddPaymentMethodItem(cashierPaymentMethodAdapter.getContext());
    }
}
