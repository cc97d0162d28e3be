/*
 * Looks up one child of a ModelDataPlanFlashSaleItem on demand, chosen by index: 0 the bundle
 * list, 1 the info icon, and any other index the sale time title.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem;

public final class DataPlanFlashSaleViewGetter implements kotlin.jvm.functions.Function0 {
    public DataPlanFlashSaleViewGetter(ModelDataPlanFlashSaleItem modelDataPlanFlashSaleItem, int index) {
        this.index = index;
        this.item = modelDataPlanFlashSaleItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0: {
                int loadingView = ModelDataPlanFlashSaleItem.loadingView;
                return item.findViewById(CoreResourceRefs.rv_data_bundles);
            }
            case 1: {
                int loadingView = ModelDataPlanFlashSaleItem.loadingView;
                return item.findViewById(CoreResourceRefs.ivInfo);
            }
            // Every index other than 0 or 1, including negatives, returns the title view.
            default: {
                int loadingView = ModelDataPlanFlashSaleItem.loadingView;
                return item.findViewById(CoreResourceRefs.tv_sale_time_title);
            }
        }
    }
    /**
     * Fixed in the constructor, so the index decides the view for the whole life of the instance.
     */
    public final int index;
    public final ModelDataPlanFlashSaleItem item;
}
