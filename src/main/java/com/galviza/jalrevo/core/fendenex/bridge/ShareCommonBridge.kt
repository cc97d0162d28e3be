package com.galviza.jalrevo.core.fendenex.bridge

import app.share.ShareUtils
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * A page's share request (/shareCommon/share): the text, with its link after it when one is
 * given, goes to the system share sheet under the given title.
 */
@Service(alias = ["/shareCommon/share"], function = [IBridge::class], priority = 1)
class ShareCommonBridge : SyncBridge<ShareCommonBridge.ShareParam>() {

    class ShareParam(val title: String?, val content: String?, val url: String?)

    override fun handle(params: ShareParam?, responseCallback: IBridgeCallback?) {
        val ac = activity
        val text = listOfNotNull(params?.content, params?.url).filter { it.isNotEmpty() }.joinToString("\n")
        if (ac == null || text.isEmpty()) {
            callbackError(if (ac == null) "activity is null" else "nothing to share")
            return
        }
        ShareUtils.shareText(ac, params?.title, text)
        sendResult(null)
    }
}
