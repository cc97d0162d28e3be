/*
 * Holds a single nullable orderId for a repay order.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLRepayOrderData(
    val orderId: String?
)
