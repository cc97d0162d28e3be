package com.jalrevo.lib.bridgewrapper.page

import androidx.annotation.Keep
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Switches the pull-to-refresh of the page's container on or off.
 */
@Service(alias = ["/page/pullRefresh"], function = [IBridge::class])
open class PullRefreshBridge : SyncBridge<PullRefreshBridge.PullRefreshParam?>() {

    @Keep
    data class PullRefreshParam(val enable: Boolean?)

    override fun handle(param: PullRefreshParam?, callback: IBridgeCallback?) {
        val container = activity as? IPullRefreshListener ?: run {
            callbackError("page has no pull refresh")
            return
        }
        val enabled = param?.enable ?: run {
            callbackError("enable is missing")
            return
        }
        activity?.runOnUiThread { container.setPullToRefreshEnabled(enabled) }
        sendResult(null)
    }
}
