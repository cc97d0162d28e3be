/*
 * Looks up a child of a ModelDataPlanQuickBuyItem on demand: index 0 gives the bundle list, and
 * any other index gives the title text.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem;

public final class DataPlanQuickBuyViewGetter implements kotlin.jvm.functions.Function0 {
    public DataPlanQuickBuyViewGetter(ModelDataPlanQuickBuyItem modelDataPlanQuickBuyItem, int index) {
        this.index = index;
        this.item = modelDataPlanQuickBuyItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0: {
                int defaultValue = ModelDataPlanQuickBuyItem.defaultValue;
                return item.findViewById(CoreResourceRefs.rv_data_bundles);
            }
            // Every index except 0 reaches this branch, so both 1 and any unexpected value return
            // the title view.
            default: {
                int defaultValue = ModelDataPlanQuickBuyItem.defaultValue;
                return item.findViewById(CoreResourceRefs.tv_title);
            }
        }
    }
    public final int index;
    public final ModelDataPlanQuickBuyItem item;
}
