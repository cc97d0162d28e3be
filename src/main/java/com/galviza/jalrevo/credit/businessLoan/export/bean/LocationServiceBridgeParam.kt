package com.galviza.jalrevo.credit.businessLoan.export.bean

import androidx.annotation.Keep

/**
 * Every field may be missing, and a null showDialog is not the same as false.
 */
@Keep
data class LocationServiceBridgeParam(
    val action: String? = null,
    val businessType: String? = null,
    val showDialog: Boolean? = null,
    val title: String? = null,
    val message: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null
)
