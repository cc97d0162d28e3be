package com.galviza.jalrevo.credit.constant

/**
 * Keys of the extras the credit screens hand each other.
 */
object CreditLocalConstant {
    /**
     * The pay-shop order (a PayShopOrderCreateBean) that the payment preview shows.
     */
    const val K_ORDER_JSON = "k_order_json"
}
