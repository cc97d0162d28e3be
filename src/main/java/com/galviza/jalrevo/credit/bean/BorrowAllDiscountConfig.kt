/*
 * Holds a tag-match flag with a discount ratio and limit.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class BorrowAllDiscountConfig(
    @JvmField
    val ifMatchTag: Boolean,
    @JvmField
    val discountRatio: Double,
    @JvmField
    val discountLimit :Long
)
