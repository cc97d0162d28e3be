package com.galviza.jalrevo.core.fendenex.bridge

import app.util.AppCommonUtils
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.param.PathParam
import com.jalrevo.lib.bridgewrapper.page.RouterBridge
import com.galviza.jalrevo.util.RegexUtils

/**
 * The app's "/page/open" bridge (it outranks the wrapper's): a web link opens as the app opens
 * links (in-app web view for its own pages); an app path goes to the wrapper's router.
 */
@Service(alias = ["/page/open"], function = [IBridge::class], priority = 1)
class PPRouterBridge : RouterBridge() {

    override fun handle(param: PathParam?, callback: IBridgeCallback?) {
        val path = param?.path
        if (!path.isNullOrEmpty() && RegexUtils.isURL(path)) {
            AppCommonUtils.openUrl(path)
            sendResult(null)
            return
        }
        super.handle(param, callback)
    }
}
