/*
 * Lazily looks up a view on the credit management screen as a Kotlin Function0. The index set at
 * construction picks the view: 0 gives the list RecyclerView, and any other value gives the
 * empty-state view.
 */
package app.vellelix;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLCreditManagementActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

public final class CreditManagementViewFinder implements Function0 {
    public final int index;
    public final CLCreditManagementActivity activity;

    public CreditManagementViewFinder(CLCreditManagementActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CLCreditManagementActivity activity = this.activity;
        // Only 0 selects the list. For example, 1 or 5 both fall to default and return the empty
        // view.
        switch (index) {
            case 0:
                int i = CLCreditManagementActivity.DEFAULT_VALUE;
                return (RecyclerView) activity.findViewById(ViewIds.rvCreditManagementList);
            default:
                int i2 = CLCreditManagementActivity.DEFAULT_VALUE;
                return activity.findViewById(ViewIds.layoutEmptyView);
        }
    }
}
