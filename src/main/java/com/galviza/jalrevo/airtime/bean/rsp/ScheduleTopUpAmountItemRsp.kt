/*
 * Splits amount items into a week list and a month list, either possibly null.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpAmountItemRsp {
    var week: MutableList<ScheduleTopUpAmountItemBean>? = null
    var month: MutableList<ScheduleTopUpAmountItemBean>? = null
}
