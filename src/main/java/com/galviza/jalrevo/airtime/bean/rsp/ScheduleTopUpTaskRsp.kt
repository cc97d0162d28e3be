/*
 * Wraps a nullable list of payment phones as ScheduleTopUpTaskBean entries.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpTaskRsp {
    var paymentPhones: MutableList<ScheduleTopUpTaskBean>? = null
}
