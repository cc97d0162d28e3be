/*
 * Dispatches route-management commands from a bridge call to the shared CreditRouterManager
 * singleton, chosen by params.key. Each branch updates the manager's stored route state and then
 * moves the router forward or completes it. routerStart and routerNext parse routeInfo into a
 * RouterNodeInfo and hand its current node to interceptRouter. All work runs inside runCatching,
 * so an exception from any branch becomes a "handleRouter error" message for the caller instead of
 * escaping.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import app.util.HandlerWrapper as CreditGsonUtil
import util.OverdueStateRunnable
import com.galviza.jalrevo.core.util.PayThreadUtils as ThreadPools
import android.text.TextUtils
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.credit.bean.HandleRouterParam
import com.galviza.jalrevo.credit.bean.RouterNodeInfo
import credit.router.CreditRouterManager

/**
 * Description：credit 路由处理
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/routeManager"]
)
internal class CreditHandleRouterBridge : SyncBridge<HandleRouterParam>() {

    override fun onHandle(params: HandleRouterParam?, callback: IBridgeCallback?) {
        Logger2.log("CreditHandleRouterBridge", 3, "onHandle >>> routerParam=$params}")
        // A null params object, or a key that is null or empty, is rejected before dispatch.
        if (params == null || TextUtils.isEmpty(params.key)) {
            notifyErrorMessage("params key is null")
            return
        }
        runCatching {
            // Success is sent only after a branch's work returns. If that work throws,
            // notifySuccess is skipped and onFailure sends the error instead.
            when (params.key) {
                "routerStart" -> {
                    routerStart(params)
                    notifySuccess()
                }

                "routerPre" -> {
                    Logger2.log("CreditHandleRouterBridge", 3, "routerPre >>> routerParam=$params")
                    // routerPre stores the raw routeInfo string without parsing it or moving the
                    // router.
                    CreditRouterManager.getInstance().routeNodeInfo = params.routeInfo
                    notifySuccess()
                }

                "routerNext" -> {
                    routerNext(params)
                    notifySuccess()
                }

                "routerEnd" -> {
                    routerEnd(params)
                    notifySuccess()
                }

                "UpgradeByBVNSuccess" -> {
                    Logger2.log("CreditHandleRouterBridge", 3, "upgradeBvnSuccess >>> routerParam=$params")
                    // Here success is sent before the background task is submitted, so the caller
                    // does not wait for that task.
                    notifySuccess()
                    ThreadPools.getPool(-4)
                        .submit(OverdueStateRunnable(15))
                }

                else -> {
                    // An unknown key only sends an error message. No exception is thrown, so
                    // onSuccess still logs.
                    notifyErrorMessage("routerParam->key[${params.key}] is illegal")
                }
            }
        }.onSuccess {
            Logger2.log("CreditHandleRouterBridge", 3, "onHandle >>> onSuccess")
        }.onFailure {
            Logger2.e("CreditHandleRouterBridge", "onHandle >>> onFailure, ${it.message}")
            notifyErrorMessage("handleRouter error, ${it.message}")
        }
    }

    fun routerNext(params: HandleRouterParam) {
        Logger2.log("CreditHandleRouterBridge", 3, "routerNext >>> routerParam=$params")
        val currentNodeInfo =
            CreditGsonUtil.fromJson2<RouterNodeInfo>(params.routeInfo, RouterNodeInfo::class.java)
        // A null parse result throws here. runCatching in onHandle turns it into "handleRouter
        // error, routerNode current is null".
        if (currentNodeInfo == null) {
            throw IllegalStateException("routerNode current is null")
        }
        // The raw JSON string is stored, not the parsed object, and it is set before
        // interceptRouter is called.
        CreditRouterManager.getInstance().routeNodeInfo = params.routeInfo
        CreditRouterManager.getInstance().interceptRouter(currentNodeInfo.current)
    }

    fun routerStart(params: HandleRouterParam) {
        Logger2.log("CreditHandleRouterBridge", 3, "routerStart >>> routerParam=$params")
        val currentNodeInfo =
            CreditGsonUtil.fromJson2<RouterNodeInfo>(params.routeInfo, RouterNodeInfo::class.java)
        if (currentNodeInfo == null) {
            throw IllegalStateException("routerNode current is null")
        }
        CreditRouterManager.getInstance().routeNodeInfo = params.routeInfo
        // Unlike routerNext, routerStart also replaces the stored page list with pageInfo.
        CreditRouterManager.getInstance().routeListJson = params.pageInfo
        CreditRouterManager.getInstance().interceptRouter(currentNodeInfo.current)
    }

    fun routerEnd(params: HandleRouterParam) {
        Logger2.log("CreditHandleRouterBridge", 3, "routerEnd >>> routerParam=$params")
        // routerEnd does not parse routeInfo and stores it as given, even null, before the router
        // moves to its final step.
        CreditRouterManager.getInstance().routeNodeInfo = params.routeInfo
        val routerManager = CreditRouterManager.getInstance()
        Logger2.log("CreditRouterManager", 3, "doRouterEnd >>> routeNodeInfo=${routerManager.routeNodeInfo}")
        routerManager.routerComplete()
    }
}
