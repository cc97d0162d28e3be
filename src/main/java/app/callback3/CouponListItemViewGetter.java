/*
 * Looks up one of two coupon child views inside a ModelClaimCouponListItemView: index 0 returns
 * the second coupon view, and any other index returns the first.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView;

public final class CouponListItemViewGetter implements kotlin.jvm.functions.Function0 {
    public CouponListItemViewGetter(ModelClaimCouponListItemView modelClaimCouponListItemView, int index) {
        this.index = index;
        this.view = modelClaimCouponListItemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0: {
                int defaultValue = ModelClaimCouponListItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.model_second_coupon);
            }
            // Every index except 0, including negatives, lands here and returns the first coupon
            // view.
            default: {
                int defaultValue = ModelClaimCouponListItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.model_first_coupon);
            }
        }
    }
    public final int index;
    public final ModelClaimCouponListItemView view;
}
