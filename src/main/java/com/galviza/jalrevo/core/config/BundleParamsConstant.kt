package com.galviza.jalrevo.core.config

/**
 * Argument keys of the savings pages.
 */
object BundleParamsConstant {
    const val PAGE_TYPE = "page_type"
    const val FIXED_SAVING_TYPE = "fixed_saving_type"
}
