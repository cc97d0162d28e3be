package com.galviza.jalrevo.core.fendenex.bridge

import app.callbacks.ClickDispatcher
import app.util.IntentFactory
import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.core.base.BaseActivity
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * "/selectBank/select": opens the bank picker ("/sm/select_bank_activity") for a result; the
 * picked BankInfo answers the bridge, a cancel cancels it (ClickDispatcher's result handling).
 */
@Service(alias = ["/selectBank/select"], function = [IBridge::class])
class SelectBankBridge : SyncBridge<Void>() {

    override fun handle(params: Void?, responseCallback: IBridgeCallback?) {
        val host = hostActivity
        val intent = if (host is BaseActivity) IntentFactory.createIntent(host, "/sm/select_bank_activity") else null
        if (host !is BaseActivity || intent == null) {
            callbackError("Something wrong")
            return
        }
        host.startActivityLauncher.launch(intent, ClickDispatcher(this, 0))
    }
}
