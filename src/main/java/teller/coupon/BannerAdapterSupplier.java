package teller.coupon;

import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon;

import kotlin.jvm.functions.Function0;

/**
 * Reads the adapter field at invoke time, so the current value is returned. Indexes 0 and 2 give
 * bannerSource, and every other index gives couponSource.
 */
public final class BannerAdapterSupplier implements Function0 {
    public final int index;
    public final ModelActivityBannerWithCoupon.ModelBannerWithCouponAdapter adapter;

    public BannerAdapterSupplier(ModelActivityBannerWithCoupon.ModelBannerWithCouponAdapter adapter, int index) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return adapter.bannerSource;
            case 1:
                return adapter.couponSource;
            case 2:
                return adapter.bannerSource;
            default:
                return adapter.couponSource;
        }
    }

}
