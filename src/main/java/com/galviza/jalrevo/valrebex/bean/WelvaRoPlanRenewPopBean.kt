package com.galviza.jalrevo.valrebex.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Auto-renewal offer of a maturing fixed plan: this term's payback and maturity beside the next
 * term's. Dates are epoch millis.
 */
@Parcelize
data class WelvaRoPlanRenewPopBean(
    val orderId: String? = null,
    val totalPayback: Long? = null,
    val nextTotalPayback: Long? = null,
    val maturityDate: Long? = null,
    val nextMaturityDate: Long? = null
) : Parcelable, Serializable
