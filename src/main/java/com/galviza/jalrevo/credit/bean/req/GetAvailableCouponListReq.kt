/*
 * Holds a coupon-list query: a type code, an optional order listing transaction types, and a
 * deduction expense that defaults to 2.
 */
package com.galviza.jalrevo.credit.bean.req

class GetAvailableCouponListReq(
    val type: Int,

    val orderDto: OrderDto?,

    /**
     * deduction expense, default to 2
     */
    val deductionExpenses: Int = 2,
) {
    class OrderDto(

        /**
         * productId
         */
        val transTypes: Array<String>?,
    )
}
