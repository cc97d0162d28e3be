/*
 * Pairs a nullable total count with a nullable list of downtime order updates.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class DowntimeOrderListBean {
    var total: Long? = null
    var list: MutableList<AirtimeDownTimeOrderUpdateRsp.AirtimeDownTimeOrderUpdate>? = null
}
