package billtask

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.send_money.bean.req.RecentBillReq
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import kotlin.coroutines.Continuation

/**
 * The split bills of one page of params, as a suspend block for the view-model launchers. The
 * last argument is the unused completion of the compiled form.
 */
class RecentBillTask(
    private val params: RecentBillReq,
    completion: Continuation<Any?>?,
) : suspend () -> CommonListResult<AABillResp> {

    override suspend fun invoke(): CommonListResult<AABillResp> =
        SendMoneyApis.service.queryAABillList(params)
}
