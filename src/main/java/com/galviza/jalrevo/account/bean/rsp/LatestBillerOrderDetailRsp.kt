package com.galviza.jalrevo.account.bean.rsp

import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp

/**
 * The user's latest bill payment, whose receipt (address and extra fields) the tier 3 bills step
 * shows as proof of address.
 */
class LatestBillerOrderDetailRsp {
    var orderInfo: BillPaymentOrderDetailRsp? = null
}
