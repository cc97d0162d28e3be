package app.cashbox

import app.manage.api.ManageApiHolder2
import app.event.EventPoster
import com.galviza.jalrevo.valrebex.bean.req.EditStateReq
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp

/**
 * Sends the chosen state for the current user. A null stateInfo still sends the request, with null
 * code and name.
 */
class EditStateCoroutine(
    private val stateInfo: GetBeforeOrderResp.StateInfo?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val apiClient = ManageApiHolder2.Companion.getInstance().manageApiService
        val userId = EventPoster.getUserId()
        val stateCode = stateInfo?.stateCode
        val stateName = stateInfo?.stateName
        return apiClient.editState(
            EditStateReq(
                userId,
                stateCode,
                stateName,
            ),
        )
    }

}
