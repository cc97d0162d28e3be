/*
 * Sends a mark-as-read request for one message through the main API service, and logs the response
 * message when the call does not succeed.
 */
package app.home.card

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.main.export.business.IApiMainService
import logging.Logger2

class MarkMessageReadCoroutine(private val bean: GetMsgRsp.DataBean.ListBean?) {

    /**
     * Marks a message as read by making API call
     */
    suspend fun markMessageAsRead() {
        // Exceptions from the call or from the casts are caught and dropped, so the caller gets no
        // error. A null bean sends a null id and a null scene.
        try {
            val result = (MainApiHolder.apiClient.service as IApiMainService).markMessageAsRead(
                this.bean?.msgObjectId,
                this.bean?.msgScene,
            ) as CommonResult

            if (!result.isSuccess) {
                Logger2.log(
                    "HomeMessageViewHolder", 3, "markMessageAsRead: ${result.respMsg}")
            }
        } catch (e: Exception) {
        }
    }
}
