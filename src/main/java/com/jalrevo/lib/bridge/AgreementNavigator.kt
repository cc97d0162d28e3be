package com.jalrevo.lib.bridge

import android.app.Activity
import com.didi.drouter.api.DRouter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalrevo.lib.bridge.param.BridgeRequestParam
import bridge.result.BridgeResults

/**
 * Hands a page's bridge request ({"group", "id", "args"}) to the bridge registered for
 * "/group/id"; an unreadable request or a route without a bridge is answered at once.
 */
object AgreementNavigator {

    private val gson = Gson()

    @JvmStatic
    fun dispatch(activity: Activity?, json: String?, callback: IBridgeCallback?) {
        val param = parse(json)
        if (param == null) {
            callback?.resolved(gson.toJson(BridgeResults.illegalArgumentResult("bad bridge request: $json")))
            return
        }
        val path = param.path()
        val bridge = try {
            DRouter.build(IBridge::class.java).setAlias(path).getService()
        } catch (e: Exception) {
            null
        }
        if (bridge == null) {
            callback?.resolved(gson.toJson(BridgeResults.notSupportResult("no bridge for $path")))
            return
        }
        bridge.call(activity, param, callback)
    }

    private fun parse(json: String?): BridgeRequestParam? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            val obj = JsonParser.parseString(json).asJsonObject
            val group = obj.get("group")?.takeIf { it.isJsonPrimitive }?.asString
            val id = obj.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            if (group.isNullOrEmpty() || id.isNullOrEmpty()) {
                return null
            }
            val args = obj.get("args")?.takeIf { it.isJsonObject }?.asJsonObject
            BridgeRequestParam(group, id, args)
        } catch (e: Exception) {
            null
        }
    }
}
