/*
 * Defines the allowed product status strings as a source-only @StringDef, so lint can flag a
 * String marked @ProductStatus that holds anything but these ten values; the annotation is not
 * kept at runtime.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef

import kotlin.annotation.AnnotationRetention

/**
 * 产品状态定义
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ProductStatus.DECLINED,
    ProductStatus.FROZEN,
    ProductStatus.OVERDUE,
    ProductStatus.NEED_APPLY,
    ProductStatus.CAN_BORROW,
    ProductStatus.UNDER_REVIEW,
    ProductStatus.BORROWED,
    ProductStatus.CALCULATING,
    ProductStatus.ASSESSMENT,
    ProductStatus.DISABLE,
)
annotation class ProductStatus {
    companion object {
        const val NEED_APPLY = "needApply"

        const val CAN_BORROW = "canBorrow"

        //申请中
        const val UNDER_REVIEW = "underReview"

        //计算中
        const val CALCULATING = "calculating"
        const val BORROWED = "borrowed"
        const val ASSESSMENT = "assessment"
        const val DECLINED = "declined"
        const val FROZEN = "frozen"
        const val OVERDUE = "overdue"
        const val DISABLE = "disable"
    }
}
