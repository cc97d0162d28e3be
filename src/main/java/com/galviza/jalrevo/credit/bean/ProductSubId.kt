/*
 * Lists the three allowed product sub-ids as a source-only @IntDef, so lint flags other ints where
 * @ProductSubId is required.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductSubId.INSTALLMENT_LOAN_PRODUCT,
    ProductSubId.CASH_LOAN_PRODUCT,
    ProductSubId.SHORT_CASH_LOAN_PRODUCT
)
annotation class ProductSubId {
    companion object {
        const val INSTALLMENT_LOAN_PRODUCT = 2
        const val CASH_LOAN_PRODUCT = 1
        const val SHORT_CASH_LOAN_PRODUCT = 3
    }
}
