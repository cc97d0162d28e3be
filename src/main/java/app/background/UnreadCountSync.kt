package app.background

import app.bridge.NetworkClients
import app.util.BadgeTask
import app.util.ThreadUtils

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.service.UpdateBadgeService

class UnreadCountSync(
    private val service: UpdateBadgeService
) {

    /**
     * Every failure, including network errors, is swallowed, so the badge simply stays as it was.
     */
    suspend fun run() {
        try {
            val payApiService = NetworkClients.instance.payApiService as PayApiService
            val req = QueryUnReadMsgCntReq()

            val response: CommonBeanResult<UnReadMsgCntRsp>? = payApiService.queryUnReadMessageCount(req)

            if (response?.isSuccess == true) {
                // A missing body or total counts as zero unread messages.
                val total = response.data?.total ?: 0
                // The badge update is handed to the -4 executor instead of running here.
                ThreadUtils.getService(-4).execute(
                    BadgeTask(
                        total,
                        service.applicationContext,
                        0
                    )
                )
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
