package com.jalrevo.lib.bridgewrapper.page

import androidx.annotation.Keep
import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Opens the customer service chat, for the entry type the page names.
 */
@Service(alias = ["/page/chat"], function = [IBridge::class])
open class ChatBridge : SyncBridge<ChatBridge.ChatParam?>() {

    @Keep
    data class ChatParam(val type: String?)

    override fun handle(param: ChatParam?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        ARouter.getInstance().build("/main/echat")
            .withString("extra_type", param?.type ?: "")
            .navigation(ac)
        sendResult(null)
    }
}
