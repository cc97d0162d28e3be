package com.galviza.jalrevo.core.fendenex.bridge

import android.text.TextUtils
import app.betting.callbacks.PreviewIntentFactory
import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.core.bean.CashierBridgeDataBean
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * A page's withdrawal order (/new_withdrawal_cashier/open) opens the withdraw cashier preview, as
 * the native withdraw flow does (PreviewIntentFactory variant 1, the payee account type as its
 * payee_account_type). Without an order number the page is answered "orderNo is empty", as
 * CashierBridge answers.
 */
@Service(alias = ["/new_withdrawal_cashier/open"], function = [IBridge::class], priority = 1)
class WithdrawalCashierBridge : SyncBridge<CashierBridgeDataBean>() {

    override fun handle(params: CashierBridgeDataBean?, responseCallback: IBridgeCallback?) {
        val ac = activity
        if (params == null || TextUtils.isEmpty(params.orderNo) || ac == null) {
            responseCallback?.resolved(if (ac == null) "activity is null" else "orderNo is empty")
            return
        }
        val builder = PreviewIntentFactory(ac, 1)
        builder.displayOrderAmount = params.payeeAccountType
        builder.orderNo = params.orderNo
        builder.setOrderAmount(params.orderAmount)
        builder.calculationExtInfo = params.calculationExtInfo
        builder.transType = params.transType
        builder.subTransType = params.subTransType
        builder.orderType = "69"
        builder.launch()
    }
}
