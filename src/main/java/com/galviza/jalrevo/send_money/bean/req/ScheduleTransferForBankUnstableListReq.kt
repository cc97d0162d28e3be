/*
 * Adds completedYear and completedMonth to CommonListReq; completedMonth takes completedYear's
 * initial value, so both start at 0.
 */
package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

class ScheduleTransferForBankUnstableListReq : CommonListReq() {

    var completedYear: Int? = 0

    var completedMonth: Int? = completedYear
}
