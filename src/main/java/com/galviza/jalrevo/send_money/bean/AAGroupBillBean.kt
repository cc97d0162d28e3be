package com.galviza.jalrevo.send_money.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galviza.jalrevo.core.bean.SplitBillMemberBean
import com.galviza.jalrevo.send_money.bean.resp.SplitBillOrderBoBean

/**
 * One bill in a split-bill group's record: a main bill (the request to all payers) or one payer's
 * payment of it. itemType 0 lays it out on the left (others' bills), 1 on the right (the user's).
 */
class AAGroupBillBean : MultiItemEntity {
    var isMainBill: Boolean = false
    var splitMemberId: String? = null
    var splitMemberName: String? = null
    var splitMemberHeadPortrait: String? = null
    var splitStatus: Int? = null
    var splitStatusDesc: String? = null
    var createTime: Long? = null
    var remark: String? = null
    /** 单位: 分 */
    var totalAmount: Long = 0
    var splitNum: Int = 0
    var paySuccNum: Int = 0
    var awardPoint: Int = 0
    /** The bill takes part in the mystery reward. */
    var mystery: Boolean = false
    var payerMembers: ArrayList<SplitBillMemberBean>? = null
    /** The user's own order in this bill, if any. */
    var splitBillOrderBo: SplitBillOrderBoBean? = null
    var payerName: String? = null
    var payerHeadPortrait: String? = null
    var orderAmount: Long = 0
    var orderStatus: Int? = null
    var orderStatusDesc: String? = null
    var showPayAgain: Boolean = false

    override var itemType: Int = 0
}
