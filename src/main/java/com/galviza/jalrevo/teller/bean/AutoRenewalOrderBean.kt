/*
 * Parcelable data class for an auto-renewal option; every property can be left out, and all
 * default to null except active, which defaults to false.
 */
package com.galviza.jalrevo.teller.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoRenewalOrderBean(
    var volume: String? = null,
    var volumeUnit: String? = null,
    var validityUnit:String? = null,
    var validity: String? = null,
    var active: Boolean? = false,
    var amount: Long? = null,
    var businessAmount: Long? = null,
    var discountAmount: Long? = null,
    var itemId: String? = null,
    var timeText: String? = null,
    var timeValue: Int? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var timeType: Int? = null,
):Parcelable
