/*
 * Serializable holder of one order's type, number, network, biller and mobile details; amount is a
 * non-null Long starting at zero, and the rest start null.
 */
package com.galviza.jalrevo.airtime.bean

import java.io.Serializable

class AirtimeDownTimeOrderBean : Serializable {
    var transType: String? = null
    var orderType: String? = null
    var orderNo: String? = null
    var network: String? = null
    var billerName: String? = null
    var mobileNo: String? = null
    var amount: Long = 0L

}
