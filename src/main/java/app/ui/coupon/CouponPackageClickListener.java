/*
 * Handles taps on the coupon package result screen. The type fixed at construction picks between
 * closing the activity and acting on the activity's couponOrder. The order is read at tap time,
 * not at construction, so types 2 and above do nothing while couponOrder is still null. The
 * customer-service and bill-detail paths both tag the order with trans type "w4".
 */
package app.ui.coupon;

import app.bill.BillDetailHelper;
import app.util.AppCommonUtils;

import android.view.View;

import com.galviza.jalrevo.bean.CouponPackageOrderBean;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;
import com.galviza.jalrevo.core.bean.bill.SubTransType;
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity;

/**
 * type picks the action: 0 and 1 close back to the target activity, 2 opens customer service for
 * the order, and any other value opens its bill detail.
 */
public final class CouponPackageClickListener implements View.OnClickListener {
    /**
     * This is set once in the constructor, so each listener instance always performs the same
     * action.
     */
    public final int type;
    public final CouponPackageResultActivity activity;

    public CouponPackageClickListener(CouponPackageResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderInfoForCustomerService service;
        Long value;
        switch(this.type) {
            case 0:
                {
                    int defaultCode = CouponPackageResultActivity.defaultCode;
                    this.activity.closeToTargetActivity();
                    return;
                }
            case 1:
                {
                    int defaultCode = CouponPackageResultActivity.defaultCode;
                    this.activity.closeToTargetActivity();
                    return;
                }
            case 2:
                // The order is re-read on every click, so an order loaded after this listener was
                // created is still picked up.
                CouponPackageOrderBean order = this.activity.couponOrder;
                if (order != null) {
                    service = new OrderInfoForCustomerService();
                    value = order.payFinishTime;
                    long amount = 0L;
                    long time;
                    // A missing payFinishTime falls back to amount, which is still 0 at this
                    // point. The reported time is therefore 0 rather than an exception.
                    if(value != null){
                        time = value.longValue();
                    }
                    else{
                        time = amount;
                    }

                    service.time = time;
                    value = order.payAmount;
                    // If payAmount is null, amount keeps its initial 0, so the service record
                    // shows amount 0 instead of failing.
                    if(value != null){
                        amount = value.longValue();
                    }

                    service.amount = amount;
                    service.orderNumber = order.orderNo;
                    service.orderStatus = order.orderStatusDesc;
                    service.transType = "w4";
                    AppCommonUtils.market(this.activity, service);
                }
                return;
            default:
                order = this.activity.couponOrder;
                if (order != null) {
                    // The bill detail is identified by the "w4" trans type, the order number and
                    // the coupon package sub-type from SubTransType.
                    BillDetailHelper.INSTANCE.navigateToBillDetail("w4", order.orderNo, SubTransType.INSTANCE.getSUB_TRANS_TYPE_COUPON_PACKAGE());
                }
        }
    }
}
