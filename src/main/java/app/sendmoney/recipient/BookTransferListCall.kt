/*
 * Fetches one page of book transfers, optionally filtered by completion year and month.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun bookTransferList(
    year: Int?,
    month: Int?,
    pageNum: Int,
) = SendMoneyApis.service.getBookTransferList(
    com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableListReq().apply {
        completedYear = year
        completedMonth = month
        this.pageNum = pageNum
        // Page size is fixed at 10 here; callers choose only the page.
        pageSize = 10
    },
)
