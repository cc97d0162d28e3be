package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.queryScheduleTransferList] for the given page.
 */
suspend fun queryScheduleTransferList(pageNum: Int) =
    CommonListReq()
        .apply { this.pageNum = pageNum }
        .let { SendMoneyApis.sendMoneyService.service.queryScheduleTransferList(it) }
