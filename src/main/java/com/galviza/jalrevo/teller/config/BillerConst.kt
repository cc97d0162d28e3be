package com.galviza.jalrevo.teller.config

/**
 * Argument keys shared by the biller history pages.
 */
object BillerConst {
    const val CATEGORY_ID = "key_history_category_id"
    const val PAGE_SIZE = "key_history_page_size"
}
