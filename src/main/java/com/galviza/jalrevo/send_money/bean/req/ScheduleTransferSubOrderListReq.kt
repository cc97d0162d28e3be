/*
 * Extends the shared list request with one nullable task number, which stays null until assigned.
 */
package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.core.bean.req.CommonListReq

class ScheduleTransferSubOrderListReq : CommonListReq() {
    var taskNo: String ?= null
}
