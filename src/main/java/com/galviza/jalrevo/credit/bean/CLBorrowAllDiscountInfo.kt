/*
 * Flags for borrowing all and for discounting, plus the discount ratio and limit.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class CLBorrowAllDiscountInfo(
    @JvmField
    val ifBorrowAll: Boolean,
    @JvmField
    val ifDiscount: Boolean,
    @JvmField
    val discountRatio: Double,
    @JvmField
    val discountLimit: Long
)
