/*
 * Carries pre-credit details as a hand-written Parcelable. writeToParcel writes the ten fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order. Nullable boxed fields go through writeValue and readValue so that null
 * survives the round trip.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class CashierFlexiPreCreditInfoBean(
    @JvmField
    var okCardPreCreditAmount: Long? = 0L,

    @JvmField
    var okCardPreCreditDesc: String? = null,

    @JvmField
    var okCardPreCreditFlag: Boolean? = false,

    @JvmField
    var okCardWhiteType: Int? = 0,

    @JvmField
    var applyStatus: Int? = 0,

    @JvmField
    var targetWhiteFlag: Boolean? = false,

    @JvmField
    var dueDate: String? = null,

    @JvmField
    var okcardTips: String? = null,

    @JvmField
    var okCardPreCreditTags: MutableList<String>? = null,

    @JvmField
    var okCardPreCreditDiscountAmount: Long? = 0

) : Parcelable {
    /**
     * Each read must match the writeToParcel order one for one. The as? casts turn a null or
     * mismatched value into null rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(okCardPreCreditAmount)
        parcel.writeString(okCardPreCreditDesc)
        parcel.writeValue(okCardPreCreditFlag)
        parcel.writeValue(okCardWhiteType)
        parcel.writeValue(applyStatus)
        parcel.writeValue(targetWhiteFlag)
        parcel.writeString(dueDate)
        parcel.writeString(okcardTips)
        // writeStringList pairs with createStringArrayList, so a null list is read back as null.
        parcel.writeStringList(okCardPreCreditTags)
        parcel.writeValue(okCardPreCreditDiscountAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static field named CREATOR. newArray returns an
     * all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CashierFlexiPreCreditInfoBean> {
        override fun createFromParcel(parcel: Parcel): CashierFlexiPreCreditInfoBean {
            return CashierFlexiPreCreditInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CashierFlexiPreCreditInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
