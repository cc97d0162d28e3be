/*
 * Supplies, by index, a child view of a ModelCouponListItemView or a new adapter: 0 gives the
 * right-arrow text, 1 the loading indicator, 2 the coupon list view, and any other index a
 * CouponSingleItemListAdapter.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.adapter.CouponSingleItemListAdapter;
import com.galviza.jalrevo.core.viewmodel.ModelCouponListItemView;

public final class CouponListViewGetter implements kotlin.jvm.functions.Function0 {
    public CouponListViewGetter(ModelCouponListItemView modelCouponListItemView, int index) {
        this.index = index;
        this.view = modelCouponListItemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int defaultValue = ModelCouponListItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.tv_arrow_right);
            }
            case 1: {
                int defaultValue = ModelCouponListItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.view_loading_indicator);
            }
            case 2: {
                int defaultValue = ModelCouponListItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.rv_coupons);
            }
            default: {
                int defaultValue = ModelCouponListItemView.defaultValue;
                // The adapter is built from the count that getVisibleCount reports at call time,
                // and each call returns a new adapter.
                return new CouponSingleItemListAdapter(view.getVisibleCount());
            }
        }
    }
    public final int index;
    public final ModelCouponListItemView view;
}
