package com.galviza.jalrevo.send_money.bean.resp

/**
 * A split bill: who asked (splitMember*), the total, how many of the splitNum payers have paid,
 * and each payer's order.
 */
class AABillResp {
    var splitMemberId: String? = null
    var splitMemberName: String? = null
    var splitMemberHeadPortrait: String? = null
    var splitMemberTag: String? = null
    var splitMemberPhone: String? = null
    var splitStatus: Int? = null
    var splitStatusDesc: String? = null
    var createTime: Long? = null
    /** 单位: 分 */
    var totalAmount: Long = 0
    var splitNum: Int = 0
    var paySuccNum: Int = 0
    var remark: String? = null
    var splitBillOrderBos: List<SplitBillOrderBoBean>? = null
}
