package com.galviza.jalrevo.core.config

/**
 * Argument keys of the detail pages.
 */
object IntentParams {
    const val PARAMS_ORDER_ID = "params_order_id"
    const val PARAMS_TYPE = "params_type"
}
