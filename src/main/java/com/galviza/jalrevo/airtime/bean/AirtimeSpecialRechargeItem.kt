/*
 * Holds one special recharge offer with its price, discount, validity, volume, links and display
 * texts. Every field is nullable and defaults to null, so an instance can be built with any subset
 * of values. It extends the shared airtime item base, from which it gets itemType, and it is
 * parcelable.
 */
package com.galviza.jalrevo.airtime.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties to the parcel, so the inherited
 * itemType is not carried across.
 */
@Parcelize
data class AirtimeSpecialRechargeItem(
    var spotType: String? = null,
    var billerId: String? = null,
    var itemId: String? = null,
    var itemName: String? = null,
    var price: Long? = null,
    var discountAmount: Long? = null,
    var description: String? = null,
    var validity: String? = null,
    var validityExtDesc: String? = null,
    var volume: String? = null,
    var volumeUnit: String? = null,
    var validityDay: Int? = null,
    var volumeSize: Long? = null,
    var jumpUrl: String? = null,
    var imageUrl: String? = null,
    var darkImageUrl: String? = null,
    var rewardsRateText: String? = null,
    var cornerMark: String? = null,
): BaseAirtimeItemsBean() ,Parcelable{

    /**
     * Lists every constructor field but leaves out the inherited itemType.
     */
    override fun toString(): String {
        return "AirtimeSpecialRechargeItem(spotType=$spotType, billerId=$billerId, itemId=$itemId, itemName=$itemName, price=$price, discountAmount=$discountAmount, description=$description, validity=$validity, validityExtDesc=$validityExtDesc, volume=$volume, volumeUnit=$volumeUnit, validityDay=$validityDay, volumeSize=$volumeSize, jumpUrl=$jumpUrl, imageUrl=$imageUrl, darkImageUrl=$darkImageUrl, rewardsRateText=$rewardsRateText, cornerMark=$cornerMark)"
    }

}
