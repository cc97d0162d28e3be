package com.jalrevo.lib.bridgewrapper.page

import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridge.param.PathParam

/**
 * Opens the app page routed at path, handing each parameter on as a string extra.
 */
@Service(alias = ["/page/open"], function = [IBridge::class])
open class RouterBridge : SyncBridge<PathParam?>() {

    override fun handle(param: PathParam?, callback: IBridgeCallback?) {
        val path = param?.path
        if (path.isNullOrEmpty()) {
            callbackError("path is empty")
            return
        }
        val postcard = ARouter.getInstance().build(path)
        param.params.forEach { (key, value) -> postcard.withString(key, value.toString()) }
        val ac = activity
        if (ac != null) postcard.navigation(ac) else postcard.navigation()
        sendResult(null)
    }
}
