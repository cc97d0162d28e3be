/*
 * Request body pairing a task id with an isDelete Int flag, both nullable.
 */
package com.galviza.jalrevo.airtime.bean.req

class DeleteScheduleTopUpTaskReq {
    var id: String? = null
    var isDelete: Int? = null
}
