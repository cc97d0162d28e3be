/*
 * Integer business status codes under a source-retained annotation; the values are sparse, so
 * compare them as exact constants.
 */
package com.galviza.jalrevo.qrcard.bean

@Retention(AnnotationRetention.SOURCE)
annotation class BizStatus {
    companion object {
        const val UNCLAIMED = 1          // 未认领

        const val PAYMENT_PROCESSING = 2 // 付款处理中

        const val UNSHIPPED = 4        // 待发货

        const val IN_TRANSIT = 7         // 配送中

        const val ACTIVATED = 11         // 已激活
    }
}
