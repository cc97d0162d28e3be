package com.galviza.jalrevo.core.config

/**
 * Route paths the core opens.
 */
object RouterPath {
    /** The customer service chat, opened with the order it is about. */
    const val ODM_CUSTOMER_SERVICE_PAGE = "/main/echat"
}
