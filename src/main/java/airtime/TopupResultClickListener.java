/*
 * Click handling for the airtime top-up result screen, keyed by a type set at construction. Type 0
 * dispatches on the clicked view id to top up again or to view the bill detail. Type 1 routes
 * through the activity's back handling. Any other type builds an order summary from the activity's
 * detailData and hands it to AppCommonUtils.market. The listener reads orderNo and detailData from
 * the activity at click time.
 */
package airtime;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import app.resources2.ViewIds;
import app.resources9.ResourceIds;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData;
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity;
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2;
import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;

public final class TopupResultClickListener implements View.OnClickListener {
    public final int type;
    public final TopupResultActivityV2 activity;

    public TopupResultClickListener(TopupResultActivityV2 topupResultActivityV2, int type) {
        this.type = type;
        this.activity = topupResultActivityV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        TopupResultActivityV2 topupResultActivityV2 = this.activity;
        switch (type) {
            case 0:
                int defaultFlag = TopupResultActivityV2.DEFAULT_FLAG;
                int id = view.getId();
                if (id == ViewIds.actur_topup_again_btn) {
                    // backToActivity is called with TopupAirtimeActivity, then the click is logged
                    // and this result screen finishes.
                    AppCommonUtils.backToActivity(TopupAirtimeActivity.class);
                    StatisticsUtil.getInstance().trackClick("PPay_Airtime_Btn_Top up Airtime");
                    topupResultActivityV2.finish();
                    return;
                } else {
                    if (id == ViewIds.tv_view_detail || id == ViewIds.iv_view_detail) {
                        StatisticsUtil.getInstance().trackClick("PPay_Airtime_Btn_View Detail");
                        // Both detail views open /airtime/billdetail with the activity's orderNo
                        // as the orderNo extra.
                        ARouter.getInstance().build("/airtime/billdetail").withString("orderNo", topupResultActivityV2.orderNo).navigation();
                        return;
                    }
                    return;
                }
            case 1:
                int defaultFlag2 = TopupResultActivityV2.DEFAULT_FLAG;
                // Type 1 calls onBackPressed rather than finish, so any back handling the activity
                // defines still runs.
                topupResultActivityV2.onBackPressed();
                return;
            default:
                AirtimeDetailData airtimeDetailData = topupResultActivityV2.detailData;
                // Without detail data the click does nothing.
                if (airtimeDetailData != null) {
                    OrderInfoForCustomerService orderInfoForCustomerService = new OrderInfoForCustomerService();
                    // paymentType is the localized top-up airtime string, not a value taken from
                    // the order.
                    orderInfoForCustomerService.paymentType = topupResultActivityV2.getString(ResourceIds.core_top_up_airtime);
                    Long updateTime = airtimeDetailData.getUpdateTime();
                    // Each nullable Long field falls back to 0 when absent; a null payFee, for
                    // example, gives fee 0 instead of failing on unboxing.
                    orderInfoForCustomerService.time = updateTime != null ? updateTime.longValue() : 0L;
                    Long payAmount = airtimeDetailData.getPayAmount();
                    orderInfoForCustomerService.amount = payAmount != null ? payAmount.longValue() : 0L;
                    Long payFee = airtimeDetailData.getPayFee();
                    orderInfoForCustomerService.fee = payFee != null ? payFee.longValue() : 0L;
                    orderInfoForCustomerService.orderNumber = airtimeDetailData.getOrderNo();
                    orderInfoForCustomerService.orderStatus = airtimeDetailData.getOrderStatusDesc();
                    Long taxFee = airtimeDetailData.getTaxFee();
                    orderInfoForCustomerService.vat = taxFee != null ? taxFee.longValue() : 0L;
                    Long loyaltyPoint = airtimeDetailData.getLoyaltyPoint();
                    orderInfoForCustomerService.pointsUsed = loyaltyPoint != null ? loyaltyPoint.longValue() : 0L;
                    Long returnPoint = airtimeDetailData.getReturnPoint();
                    orderInfoForCustomerService.pointsEarned = returnPoint != null ? returnPoint.longValue() : 0L;
                    BillProcessDetail orderStatusInfo = airtimeDetailData.getOrderStatusInfo();
                    // faqUrl and feedbackLink both come from the order status info and stay null
                    // when it is missing.
                    orderInfoForCustomerService.faqUrl = orderStatusInfo != null ? orderStatusInfo.faqLink : null;
                    BillProcessDetail orderStatusInfo2 = airtimeDetailData.getOrderStatusInfo();
                    orderInfoForCustomerService.feedbackLink = orderStatusInfo2 != null ? orderStatusInfo2.feedbackLink : null;
                    orderInfoForCustomerService.transType = airtimeDetailData.getTransType();
                    AppCommonUtils.market(topupResultActivityV2, orderInfoForCustomerService);
                    return;
                }
                return;
        }
    }
}
