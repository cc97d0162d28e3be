/*
 * Integer delivery status codes under a source-retained annotation; 4, 7 and 11 also appear in
 * BizStatus with other meanings, so keep the two sets apart.
 */
package com.galviza.jalrevo.qrcard.bean

@Retention(AnnotationRetention.SOURCE)
annotation class DeliveryStatus {
    companion object {
        const val WAIT_DELIVER = 7    // 未发货

        const val PAYMENT_PROCESSING = 2 // 付款中

        const val PAYMENT_FAILED = 4 // 支付失败

        const val IN_TRANSIT = 11 // 配送中

        const val DELIVERED = 14 // 已配送

        const val REFUNDED = 31      // 订单已被处理退款

        const val FAILED = 17    // 投单失败
    }
}
