/*
 * Supplier that finds one child of a multiple cash product view: type 0 gives the agreement
 * LinearLayout, and any other type gives the OneTouchBorrowView.
 */
package app.credit;

import android.widget.LinearLayout;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView;
import com.galviza.jalrevo.credit.view.CLMultipleCashProductView;

import kotlin.jvm.functions.Function0;

public final class CashProductViewLookup implements Function0<Object> {
    public final int type;
    public final CLMultipleCashProductView view;

    public CashProductViewLookup(CLMultipleCashProductView cLMultipleCashProductView, int i) {
        this.type = i;
        this.view = cLMultipleCashProductView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CLMultipleCashProductView cLMultipleCashProductView = this.view;
        // The lookup runs again on each invoke, and a missing id yields null; negative types also
        // fall to the borrow view.
        switch (this.type) {
            case 0:
                return (LinearLayout) cLMultipleCashProductView.findViewById(ViewIds.agreement_ll);
            default:
                return (OneTouchBorrowView) cLMultipleCashProductView.findViewById(ViewIds.oneTouchBorrowView);
        }
    }
}
