/*
 * Three nullable strings: a remark, notes and a payment method, all null until assigned.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class ScheduleTopUpConfigInfoBean {
    var remark: String? = null //备注
    var notes: String? = null
    var paymentMethod: String? = null //支付方式
}
