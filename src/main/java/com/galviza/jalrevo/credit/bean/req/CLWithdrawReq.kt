/*
 * Takes nine nullable arguments without defaults, among them amount, couponId and orderExtend;
 * scene defaults to 1, loanProduct to null.
 */
package com.galviza.jalrevo.credit.bean.req

class CLWithdrawReq(
    val amount: Long?,
    val repaymentDate: Long?,
    val preOrderNo: String?,
    val couponId: Long?,
    val discountType: Int?,
    val couponDiscountInfo: Int?,
    val orderExtend: OrderExtendData?,
    val reductionWay: Int?,
    val nominaValue: Long?,

    val scene : Int? = 1,
    val loanProduct : String? = null,
)
