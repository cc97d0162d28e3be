/*
 * Defines a source-retained Int annotation that limits annotated values to three product sale
 * states: 1, 4 and 7.
 */
package com.galviza.jalrevo.valrebex.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention drops the annotation from bytecode, so only compile-time lint checks against
 * the IntDef list apply.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductStatus.NO_SALE,
    ProductStatus.SALE,
    ProductStatus.SELL_OUT
)
annotation class ProductStatus {
    companion object {
        /**
         * 停售
         */
        const val NO_SALE = 1

        /**
         * 在售
         */
        const val SALE = 4

        /**
         * 已售罄
         */
        const val SELL_OUT = 7
    }
}
