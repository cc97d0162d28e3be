/*
 * Opens the cashier preview page for a bridge request that carries an order number, copying the
 * order fields into named ARouter extras. A request without an order number is answered with a
 * message instead. On the navigation path the callback is not called here.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.log.Logger

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.bean.CashierBridgeDataBean

@Service(
    alias = ["/new_cashier/open"],
    function = [IBridge::class, IBridge::class],
    priority = 1,
)
class CashierBridge : SyncBridge<CashierBridgeDataBean>() {

    override fun handle(
        params: CashierBridgeDataBean?,
        responseCallback: IBridgeCallback?
    ) {
        Logger.log("CashierBridge", 3, "传给收银台的参数：$params")
        // A null request and an empty orderNo both take the else branch.
        if (params != null && !TextUtils.isEmpty(params.orderNo)) {
            // RN跳收银台，原生直接弹预览，若不需要弹预览，参数传false
            try {
                // The order type extra is fixed, a null orderAmount is sent as 0, and
                // showCashierPreview is passed through as given.
                ARouter.getInstance().build("/core/rn_preview")
                    .withString("mOrderNo", params.orderNo)
                    .withString("mTransType", params.transType)
                    .withString("mSubTransType", params.subTransType)
                    .withString("mOrderType", "999")
                    .withLong("mOrderAmount", params.orderAmount ?: 0L)
                    .withString("mPayeeAccountType", params.payeeAccountType)
                    .withString("mCalculationExtInfo", params.calculationExtInfo)
                    .withString("mDisplayOrderAmount", params.displayOrderAmount)
                    .withBoolean("mShowCashierPreview", params.showCashierPreview)
                    .withString("mJSONExtras", params.jsonExtras)
                    .navigation()
            } catch (e: Exception) {
                // A navigation error is only printed, so the caller gets no answer from this
                // method.
                e.printStackTrace()
            }
        } else {
            responseCallback?.resolved("orderNo is empty")
        }
    }

}
