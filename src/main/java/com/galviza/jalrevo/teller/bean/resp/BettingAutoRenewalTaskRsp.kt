/*
 * Holds one auto renewal task as nullable fields: ids for task, biller, item and customer, an
 * amount, timing values and the next date as text.
 */
package com.galviza.jalrevo.teller.bean.resp

class BettingAutoRenewalTaskRsp {
    var amount: Long? = null
    var billerIcon: String? = null
    var billerName: String? = null
    var customerId: String? = null
    var id: Long? = null
    var itemId: String? = null
    var taskId: String? = null
    var timeText: String? = null
    var timeType: Int? = null
    var timeValue: Int? = null
    var billerId: String? = null
    var nextDate: String? = null
}
