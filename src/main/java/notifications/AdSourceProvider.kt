package notifications

import app.bridge.NetworkClients
import app.notifications.UnreadCountUpdate
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * The notification page's unread counts: queries them (on the caller's IO dispatcher) and hands
 * the result to [UnreadCountUpdate] on the main thread, which sets the payments and messages
 * badges or shows the failure message. A request that throws leaves the badges as they are.
 */
class AdSourceProvider(private val activity: NotificationListV2Activity) {

    suspend fun load() {
        val response = try {
            (NetworkClients.instance.payApiService as PayApiService).queryUnReadMessageCount(QueryUnReadMsgCntReq())
        } catch (e: Exception) {
            Logger2.e("NotificationListV2", "load unread count: ", e)
            null
        }
        if (response == null) {
            return
        }
        withContext(Dispatchers.Main, UnreadCountUpdate(response, activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
