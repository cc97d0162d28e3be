package app.home.card

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import logging.Logger2

/**
 * Tells the server the home message box entry was opened, so it no longer counts as unread. A
 * failure is only logged: the message page opens either way.
 */
suspend fun markMessageRead(bean: GetMsgRsp.DataBean.ListBean?) {
    val id = bean?.id ?: return
    try {
        NetworkClients.payApiService.markMessageRead(id.toString())
    } catch (e: Exception) {
        Logger2.e("HomeMessageViewHolder", "markMessageRead: ", e)
    }
}
