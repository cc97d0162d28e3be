/*
 * Serializable holder of nullable cashier extras: risk type, flow id, sender name and phone, and
 * disposal.
 */
package com.galviza.jalrevo.send_money.bean.resp

import java.io.Serializable

class TransferCashierExtend : Serializable {
    var businessRiskType: String? = null
    var flowId: String? = null
    var senderFullName: String? = null
    var senderPhone: String? = null
    var disposal: String? = null
}
