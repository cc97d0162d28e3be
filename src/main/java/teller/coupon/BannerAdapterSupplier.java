package teller.coupon;

import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon;

import kotlin.jvm.functions.Function0;

/**
 * Reads the adapter field at invoke time, so the current value is returned. Indexes 0 and 2 give
 * the adapter's dark mode, and every other index gives its coupon click listener.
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
                return adapter.getDarkMode();
            case 1:
                return adapter.getItemClickListener();
            case 2:
                return adapter.getDarkMode();
            default:
                return adapter.getItemClickListener();
        }
    }

}
