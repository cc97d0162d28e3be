/*
 * Builds one combined home business query and sends it to the home data endpoint.
 */
package app.home2

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq
import com.galviza.jalrevo.main.export.bean.req.QueryHomeBusinessReq

class HomeBusinessQueryCall : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val req = QueryHomeBusinessReq()
        val msgByTypeReq = GetMsgByTypeReq()
        // The message part asks for page 1 with at most 5 messages, and an empty unread-count
        // request is sent along with it.
        msgByTypeReq.pageNum = 1
        msgByTypeReq.pageSize = 5
        req.msgByRuleReq = msgByTypeReq
        req.msgUnReadReq = QueryUnReadMsgCntReq()
        return MainApiHolder.apiClient.apiService.queryHomeData3(req)
    }
}
