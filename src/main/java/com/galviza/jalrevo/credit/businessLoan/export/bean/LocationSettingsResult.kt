/*
 * Holds the outcome of a location-settings attempt; attemptedMethods is empty unless supplied.
 */
package com.galviza.jalrevo.credit.businessLoan.export.bean

import androidx.annotation.Keep

@Keep
data class LocationSettingsResult(
    val success: Boolean,
    val message: String,
    val method: String,
    val error: String? = null,
    val attemptedMethods: List<String> = emptyList()
)
