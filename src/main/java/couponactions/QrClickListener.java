package couponactions;

import android.view.View;

import com.galviza.jalrevo.ui.activity.coupon.CouponDetailActivity;

/**
 * Clicks of the coupon detail page (kind 9: the QR code): loads the coupon's detail again, which
 * draws its current QR code.
 */
public final class QrClickListener implements View.OnClickListener {
    public final CouponDetailActivity activity;
    public final int kind;

    public QrClickListener(CouponDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 9:
                activity.loadCouponDetail();
                break;
            default:
                break;
        }
    }
}
