package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.SplitBillMemberBean

/**
 * One payer's order in a split bill: the payer (from SplitBillMemberBean) and the share they pay.
 */
class SplitBillOrderBoBean : SplitBillMemberBean() {
    /** 单位: 分 */
    var orderAmount: Long = 0
    var orderStatus: Int? = null
    var orderStatusDesc: String? = null
    /** Points the payer earned with this payment. */
    var awardPoint: Int = 0
    /** The payer is the one who created the bill. */
    var owner: Boolean = false
}
