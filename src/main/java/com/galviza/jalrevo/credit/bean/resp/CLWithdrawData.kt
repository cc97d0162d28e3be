/*
 * Carries a single read-only, nullable orderId that cannot change after construction.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLWithdrawData(
        val orderId: String?
)
