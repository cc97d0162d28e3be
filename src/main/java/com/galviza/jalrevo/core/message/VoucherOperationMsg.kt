package com.galviza.jalrevo.core.message

/**
 * Posted after a voucher was received, cancelled or refunded, so the lists holding it reload.
 */
class VoucherOperationMsg @JvmOverloads constructor(
    val orderId: String? = null,
    val success: Boolean = false
)
