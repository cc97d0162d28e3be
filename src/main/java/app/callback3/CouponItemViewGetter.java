/*
 * Looks up one child view of a ModelClaimCouponItemView on demand, chosen by index: 0 the claim
 * text, 1 the loading indicator, 2 the single-limit text, 3 the limit text, 4 the coupon value,
 * and any other index the coupon icon. Only the findViewById call decides what each case returns.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView;

public final class CouponItemViewGetter implements kotlin.jvm.functions.Function0 {
    /**
     * Set in the constructor and never changed, so each instance always returns the same view.
     */
    public final int index;
    public final ModelClaimCouponItemView view;

    public CouponItemViewGetter(ModelClaimCouponItemView modelClaimCouponItemView, int index) {
        this.index = index;
        this.view = modelClaimCouponItemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.tv_coupon_claim);
            }
            case 1: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.view_loading_indicator);
            }
            case 2: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.tv_coupon_limit_single);
            }
            case 3: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.tv_coupon_limit);
            }
            case 4: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.tv_coupon_value);
            }
            // Indices above 4, and negative ones, fall through to the icon lookup.
            default: {
                int defaultValue = ModelClaimCouponItemView.defaultValue;
                return view.findViewById(CoreResourceRefs.iv_coupon_icon);
            }
        }
    }
}
