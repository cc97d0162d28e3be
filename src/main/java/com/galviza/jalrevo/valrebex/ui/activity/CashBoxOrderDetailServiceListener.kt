/*
 * Handles the two buttons of the customer-service bar on the cash box order detail screen, reading
 * transType, orderId and strings from the activity and payment fields from the detail given at
 * construction.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.blankj.utilcode.util.EncodeUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.R as CoreR

class CashBoxOrderDetailServiceListener constructor(
    private val activity: CashBoxOrderDetailActivity,
    private val orderDetail: GetCashBoxOrderDetailResp.CashBoxOrderDetail
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    /**
     * Opens the customer-service link stored under the config key "order".
     */
    override fun onLeftClick(v: View) {
        AppCommonUtils.openUrl(AppConfig.getValue("order"))
    }

    /**
     * Builds an orderType value and passes it as "orderType=..." to
     * AppCommonUtils.checkDbCreateFail. For transType "t5" the value is "66"; otherwise it is "67"
     * followed by orderNo, paymentMethod and paymentType parameters, with the last two URL-encoded
     * so labels cannot break the string.
     */
    override fun onRightClick(v: View) {
        val orderType = if (TextUtils.equals(activity.transType, "t5")) {
            "66"
        } else {
            val orderNo = activity.orderId
            val paymentMethod = EncodeUtils.urlEncode(activity.getString(if (TextUtils.equals(activity.transType, "t5")) R.string.mm_cashbox_deposit else R.string.mm_cashbox_withdraw))
            // paymentType 1 and 40 map to fixed labels; any other value joins payerBank and
            // bankCard, for example "Bank(1234)" before encoding.
            val paymentType = EncodeUtils.urlEncode(if (orderDetail.paymentType == 1) {
                activity.resources.getString(R.string.mm_plan_jalrevo_balance)
            } else if (orderDetail.paymentType == 40) {
                activity.getString(CoreR.string.core_cash_box)
            } else {
                "${orderDetail.payerBank}(${orderDetail.bankCard})"
            })
            "67&orderNo=$orderNo&paymentMethod=$paymentMethod&paymentType=$paymentType"
        }
        AppCommonUtils.checkDbCreateFail("orderType=$orderType")
    }

}
