/*
 * Opens account verification for a bridge request: a request with a non-empty flowCode becomes an
 * intent for the verify-account route, and the result comes back through a dispatcher that holds
 * this bridge.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.callback.ProviderCompanion as CallbackDispatcher2

import app.util.IntentFactory

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.common.export.bean.req.AuthorizationReq
import com.galviza.jalrevo.core.activityresult.IActivityResult

@Service(alias = ["/verification/start"], function = [IBridge::class])
class AuthorizationBridge : SyncBridge<AuthorizationReq>() {

    override fun handle(
        params: AuthorizationReq?,
        responseCallback: IBridgeCallback?
    ) {
        if (params == null) return
        val flowCode = params.flowCode
        if (flowCode.isNullOrEmpty()) return
        // Returns quietly when no intent can be built, as it does for a null request or an empty
        // flowCode. The launch also needs an activity that implements IActivityResult.
        val intent = IntentFactory.create(activity, "/account/verifyAccount") ?: return
        intent.putExtra("extra_type", flowCode)

        (activity as? IActivityResult)?.startActivityLauncher?.launch(intent,
            CallbackDispatcher2(this, 27))
    }
}
