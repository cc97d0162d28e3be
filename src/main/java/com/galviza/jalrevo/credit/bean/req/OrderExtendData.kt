/*
 * Holds repayment plans, purpose, term and product sub ID; only freePasswordFlag can change after
 * construction, and it starts at false.
 */
package com.galviza.jalrevo.credit.bean.req

import com.galviza.jalrevo.credit.bean.resp.RepaymentPlan

class OrderExtendData(
    val largeRepaymentPlan: List<RepaymentPlan>?,
    val purpose: String?,//借贷目的(辅助码)
    val term: String?,//实际期数
    val productSubId: Int?,
    var freePasswordFlag: Boolean? = false,//是否开启免密
)
