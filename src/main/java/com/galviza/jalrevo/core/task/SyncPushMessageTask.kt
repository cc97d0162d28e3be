package com.galviza.jalrevo.core.task

import app.bridge.NetworkClients
import app.log.Logger
import app.update.LocationManager2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.req.QueryLatestPushReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.provider.IPushModule
import com.galviza.jalrevo.util.SPUtils

/**
 * Pulls the member's latest push messages from the server (PeriodWakeUpWorker runs it at most
 * once an hour) and hands each one to the push module as a pulled message, the way messages that
 * arrive through FCM are handed over.
 */
object SyncPushMessageTask {
    private const val TAG = "SyncPushMessageTask"

    suspend fun syncPushMessage(pushToken: String?) {
        try {
            Logger.log(TAG, 3, "syncPushMessage: hasToken=${!pushToken.isNullOrEmpty()}")
            val req = QueryLatestPushReq()
            req.memberId = LocationManager2.getInstance().getMemberId()
            // No FCM message ids are recorded on the device, so the member's latest messages are
            // asked for.
            req.fcmMessageIdList = ArrayList()
            val payApiService = NetworkClients.instance.payApiService as PayApiService
            val result: CommonListResultV2<PushMessage>? = payApiService.queryLatestPushMessage(req)
            if (result == null || !result.isSuccess) {
                Logger.log(TAG, 3, "syncPushMessage: result fail")
                return
            }
            // The worker's one-hour gate counts from the last sync that reached the server.
            SPUtils.getInstance("push_record").put("_key_sync_push_message", System.currentTimeMillis())
            val messages = result.data ?: return
            val pushModule = ARouter.getInstance().navigation(IPushModule::class.java) ?: return
            for (message in messages) {
                message ?: continue
                message.receivedByPull = true
                if (message.notificationType == 101) {
                    pushModule.dealNotification(message)
                } else {
                    pushModule.dealDataMessage(message)
                }
            }
        } catch (e: Exception) {
            Logger.log(TAG, 3, "syncPushMessage: $e")
        }
    }
}
