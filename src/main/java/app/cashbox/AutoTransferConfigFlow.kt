/*
 * Flow body that emits one pair: the auto transfer config result and an answer on whether to
 * remind the user to turn on auto save. The remind request goes to the service only when the
 * config reports auto transfer as 0. Otherwise a success answer with data true is built in place.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetRemindTurnOnAutoSaveResp
import kotlinx.coroutines.flow.FlowCollector

class AutoTransferConfigFlow : suspend (FlowCollector<Pair<CommonBeanResult<*>, CommonResult>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<CommonBeanResult<*>, CommonResult>>) {
        val configResult: CommonBeanResult<*> = ManageApiHolder2.Companion.getInstance().manageApiService.getAutoTransferConfig()
        // A data object of any other type makes this cast throw.
        val config = configResult.data as GetAutoTransferConfigResp?
        // Without a config, or with auto transfer not off, the remind answer is built locally.
        if (config == null || config.isAutoTransfer != 0) {
            val remindResult = GetRemindTurnOnAutoSaveResp(GetRemindTurnOnAutoSaveResp.Data(true)).apply {
                setRespCode("00000000")
            }
            collector.emit(Pair(configResult, remindResult))
            // Returning here keeps the flow to a single emission.
            return
        }
        val remindResult = ManageApiHolder2.Companion.getInstance().manageApiService.getRemindTurnOnAutoSave()
        collector.emit(Pair(configResult, remindResult))
    }

}
