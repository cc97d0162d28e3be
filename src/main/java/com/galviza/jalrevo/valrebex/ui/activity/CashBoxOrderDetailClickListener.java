/*
 * Handles a click on the cash box result screen by opening the order detail route through ARouter.
 * It passes the order number taken from the activity and the transaction type taken from the
 * detail response.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp;

public final class CashBoxOrderDetailClickListener implements View.OnClickListener {

    public final CashBoxOrderResultActivity activity;

    public final GetCashBoxOrderDetailResp detailResp;

    public CashBoxOrderDetailClickListener(CashBoxOrderResultActivity cashBoxOrderResultActivity, GetCashBoxOrderDetailResp getCashBoxOrderDetailResp) {
        this.activity = cashBoxOrderResultActivity;
        this.detailResp = getCashBoxOrderDetailResp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/manage_money/cash_box_order_detail_activity");
        // The order number is read from the activity at click time, not when the listener is
        // created.
        Postcard orderPostcard = postcard.withString("orderNo", this.activity.getOrderId());
        GetCashBoxOrderDetailResp.CashBoxOrderDetail data = this.detailResp.getData();
        // If the response holds no data, transType is sent as null rather than skipped. The
        // navigation still happens.
        orderPostcard.withString("transType", data != null ? data.getTransactionType() : null).navigation();
    }
}
