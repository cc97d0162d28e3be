/*
 * Pairs a nullable list of CLRepaymentPlanData plans with one nullable CLBorrowAllDiscountInfo.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.credit.bean.CLBorrowAllDiscountInfo

class CLShortCashRepaymentPlanData(
    val calcRepayPlanForFCAndCouponDTOS:List<CLRepaymentPlanData>?,
    val borrowAllDiscountInfo: CLBorrowAllDiscountInfo?
)
