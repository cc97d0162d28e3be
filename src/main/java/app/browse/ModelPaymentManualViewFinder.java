/*
 * Returns one child of a ModelPaymentManualGetLayout, chosen by a case number set in the
 * constructor. Each invoke repeats findViewById and hands back the view as Object.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.ui.widget.ModelPaymentManualGetLayout;

import kotlin.jvm.functions.Function0;

// Looks up the child view of the manual payment layout selected by caseIndex.
public final class ModelPaymentManualViewFinder implements Function0 {
    public final int caseIndex;
    public final ModelPaymentManualGetLayout layout;

    public ModelPaymentManualViewFinder(ModelPaymentManualGetLayout modelPaymentManualGetLayout, int i) {
        this.caseIndex = i;
        this.layout = modelPaymentManualGetLayout;
    }

    @Override
    public final Object invoke() {
        View view;
        int i = this.caseIndex;
        View view2 = this.layout;
        // 0 gives the payment list, 1 the tips icon, and any other value the tv_item_key text.
        switch (i) {
            case 0:
                view = (RecyclerView) view2.findViewById(CoreResourceRefs.ry_payment_manual_list);
                break;
            case 1:
                // This case has no cast, so it accepts a view of any type. The other cases throw
                // if the found view has another type.
                view = view2.findViewById(CoreResourceRefs.iv_tips_icon);
                break;
            default:
                view = (TextView) view2.findViewById(CoreResourceRefs.tv_item_key);
                break;
        }
        return view;
    }
}
