package com.galviza.jalrevo.core.config

/**
 * Pages the business screens open by path.
 */
object UrlConfig {
    /** The cash box business guide (the savings product introduction page). */
    const val BUSINESS_GUIDE_CASHBOX = "/manage_money/new_user_introduction_activity"
}
