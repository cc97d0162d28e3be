/*
 * Returns the credit process info held by CreditStateHolder. If the holder's orderNo equals
 * "JALREVO_BUSINESS_LOAN", lastProcessInfo is returned. For any other orderNo, including null, the
 * current processInfo is returned.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import app.credit.state.CreditStateHolder
import app.util.HandlerWrapper as CreditGsonUtil
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/processinfo"]
)
internal class GetCreditProcessInfoBridge : SyncBridge<Void>() {

    override fun onHandle(params: Void?, callback: IBridgeCallback?) {
        Logger2.log("GetCreditProcessInfoBridge", 3, "GetCreditProcessInfoBridge >>> params=$params")
        val result =
            if (CreditStateHolder.getInstance().orderNo != "JALREVO_BUSINESS_LOAN") {
                CreditStateHolder.getInstance().processInfo
            } else {
                CreditStateHolder.getInstance().lastProcessInfo
            }
        // The result is serialized with the shared Gson instance only for this log line.
        // notifyResult sends the object itself.
        Logger2.log("GetCreditProcessInfoBridge", 3, (CreditGsonUtil.getInstance().gson as Gson).toJson(result))
        BaseBridge.notifyResult(this, result)
    }
}
