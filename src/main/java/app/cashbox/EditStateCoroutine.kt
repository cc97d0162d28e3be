/*
 * Sends the chosen state code and name with the user id to the service and returns the raw result.
 * Only a successful result stores the state as SavingStateUtils.recordedState, so a failed edit
 * keeps the previous record.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import app.event.EventPoster
import com.galviza.jalrevo.valrebex.bean.req.EditStateReq
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.activity.SavingStateUtils

class EditStateCoroutine(
    private val stateInfo: GetBeforeOrderResp.StateInfo?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val apiClient = ManageApiHolder2.Companion.getInstance().manageApiService
        val userId = EventPoster.getUserId()
        // A null stateInfo sends null for both code and name.
        val stateCode = stateInfo?.stateCode
        val stateName = stateInfo?.stateName
        val result = apiClient.editState(
            EditStateReq(
                userId,
                stateCode,
                stateName,
            ),
        )
        if (result.isSuccess) {
            SavingStateUtils.recordedState = stateInfo
        }
        return result
    }

}
