package com.galviza.jalrevo.core.config

/**
 * Constants shared by the business modules.
 */
object CoreConstants {
    /** Argument keys. */
    object KEY {
        /** The local-life order handed to customer service. */
        const val LOCAL_LIFE_ORDERS_CUSTOMER_SERVICE = "local_life_orders_customer_service"
    }
}
