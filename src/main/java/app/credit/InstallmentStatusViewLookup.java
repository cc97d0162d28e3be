/*
 * Supplier that looks up one child of an installment status view by type: constraint Groups for
 * the invalid and valid states, plus the status description, the rounded status label, the repay
 * terms and the installment amount.
 */
package app.credit;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.view.CLHomeFinanceInstallmentStatus;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class InstallmentStatusViewLookup implements Function0<Object> {
    public final int type;
    public final CLHomeFinanceInstallmentStatus status;

    public InstallmentStatusViewLookup(CLHomeFinanceInstallmentStatus cLHomeFinanceInstallmentStatus, int i) {
        this.type = i;
        this.status = cLHomeFinanceInstallmentStatus;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = CLHomeFinanceInstallmentStatus.DEFAULT_VALUE;
        CLHomeFinanceInstallmentStatus statusVar = this.status;
        // Types 0 and 3 return Groups, 2 returns the RoundedTextView, and 1 and 4 return
        // TextViews; 5 or any other int returns the installment amount TextView. Each call
        // searches again and returns null for an absent id.
        switch (this.type) {
            case 0:
                return (Group) statusVar.findViewById(ViewIds.groupInvalid);
            case 1:
                return (TextView) statusVar.findViewById(ViewIds.tvStatusDesc);
            case 2:
                return (RoundedTextView) statusVar.findViewById(ViewIds.rtvStatus);
            case 3:
                return (Group) statusVar.findViewById(ViewIds.groupValid);
            case 4:
                return (TextView) statusVar.findViewById(ViewIds.tvRepayTerms);
            default:
                return (TextView) statusVar.findViewById(ViewIds.tvInstallmentAmount);
        }
    }
}
