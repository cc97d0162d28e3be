/*
 * Parcelable data class for one airtime item. Parcelize generates parceling of its constructor
 * properties, and data-class equality compares those properties.
 */
package com.galviza.jalrevo.airtime.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AirtimeItemsBean (
    var itemId: String? = null,
    var price: Long? = 0L,
    var productName: String? = null,
    var suspend: Boolean? = false,
    var rewardsRateText: String? = null,
    var tagImg: String? = null,
    var tagStyle:Int? = 0
) : BaseAirtimeItemsBean(), Parcelable
