/*
 * Repayment date plus two flags; ifFirstTrade is false when the constructor omits it.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLFirstRepaymentData(
    val repaymentDate: Long?,
    val ifPopUp: Boolean?,
    val ifFirstTrade:Boolean? = false //是否首次还款
)
