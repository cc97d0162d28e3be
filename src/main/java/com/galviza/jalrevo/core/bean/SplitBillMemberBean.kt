/*
 * Open, Serializable payer entry for a split bill; identity fields start null, isSelected and
 * authen start false, isCanDelete starts true and moreNum starts at 0.
 */
package com.galviza.jalrevo.core.bean

import java.io.Serializable

open class SplitBillMemberBean : Serializable {
    @JvmField
    var payerMemberId: String? = null

    @JvmField
    var payerHeadPortrait: String? = null

    @JvmField
    var payerName: String? = null

    @JvmField
    var payerJalrevoTag: String? = null

    @JvmField
    var payerPhone: String? = null

    @JvmField
    var isSelected = false //是否选中
    
    @JvmField
    var isCanDelete = true   // 是否可以删除某个联系人

    @JvmField
    var authen = false

    @JvmField
    var moreNum = 0
}
