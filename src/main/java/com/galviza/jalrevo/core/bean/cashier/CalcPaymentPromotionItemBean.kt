/*
 * Describes one promotion entry and copies it through a Parcel, with type-name constants for
 * coupon, point, discount and data bonus. writeToParcel and the Parcel constructor must handle all
 * thirteen fields in exactly the same order. Strings use writeString and readString, while the
 * nullable numbers and flags use writeValue and readValue, so a null value survives the round
 * trip.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcPaymentPromotionItemBean constructor(
    val promotionType: String?,
    val showName: String?,
    val promotionAmount: Long? = 0,
    val promotionValue: Long? = 0,
    val isUsed: Boolean? = false,
    val isAvailable: Boolean? = false,
    val isShow: Boolean? = false,
    val discountAmountType: Long? = 0,
    val discountTariffName: String?,
    val discountTariffId: Long? = 0,
    val couponId: Long? = 0,
    val couponType: String?,
    val availableCoupon: Int? = 0
) : Parcelable {

    companion object {
        const val PROMOTION_TYPE_COUPON = "COUPON"
        const val PROMOTION_TYPE_POINT = "POINT"
        const val PROMOTION_TYPE_DISCOUNT = "DISCOUNT"
        const val PROMOTION_TYPE_DATA_BONUS = "DATA_BONUS"

        @JvmField
        val CREATOR: Parcelable.Creator<CalcPaymentPromotionItemBean> = object : Parcelable.Creator<CalcPaymentPromotionItemBean> {
            override fun createFromParcel(parcel: Parcel): CalcPaymentPromotionItemBean {
                return CalcPaymentPromotionItemBean(parcel)
            }

            override fun newArray(size: Int): Array<CalcPaymentPromotionItemBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Each readValue result is cast with as?, so a null that was written comes back as null
     * instead of the constructor default. For example, a null promotionAmount is restored as null,
     * not as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor: adding or moving a field in only one of
     * the two places shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionType)
        parcel.writeString(showName)
        parcel.writeValue(promotionAmount)
        parcel.writeValue(promotionValue)
        parcel.writeValue(isUsed)
        parcel.writeValue(isAvailable)
        parcel.writeValue(isShow)
        parcel.writeValue(discountAmountType)
        parcel.writeString(discountTariffName)
        parcel.writeValue(discountTariffId)
        parcel.writeValue(couponId)
        parcel.writeString(couponType)
        parcel.writeValue(availableCoupon)
    }

    override fun describeContents(): Int {
        return 0
    }
}
