/*
 * Describes one earn entry as three optional strings and an optional Int amount, and can be sent
 * in a parcel inside CalcPaymentEarnInfoBean's list. The strings use writeString and readString.
 * The amount uses writeValue and readValue so that null is kept apart from 0.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcPaymentEarnItem (
    val earnType: String? = null,
    val showName: String? = null,
    val earnAmount: Int? = 0,
    val showValue: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: earnType, showName, earnAmount,
     * showValue. If the amount read is not an Int, the cast gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun toString(): String {
        return "CalcPaymentEarnItem(earnType=$earnType, showName=$showName, earnAmount=$earnAmount, showValue=$showValue)"
    }

    /**
     * Keep this order matched with the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earnType)
        parcel.writeString(showName)
        parcel.writeValue(earnAmount)
        parcel.writeString(showValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalcPaymentEarnItem) return false

        if (earnType != other.earnType) return false
        if (showName != other.showName) return false
        if (earnAmount != other.earnAmount) return false
        if (showValue != other.showValue) return false

        return true
    }

    /**
     * Nulls count as 0. For example, with only earnAmount = 5 set, the steps give 0, then 0, then
     * 5, then 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = earnType?.hashCode() ?: 0
        result = 31 * result + (showName?.hashCode() ?: 0)
        result = 31 * result + (earnAmount?.hashCode() ?: 0)
        result = 31 * result + (showValue?.hashCode() ?: 0)
        return result
    }

    /**
     * The companion is the CREATOR passed to createTypedArrayList in CalcPaymentEarnInfoBean.
     * newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<CalcPaymentEarnItem> {
        override fun createFromParcel(parcel: Parcel): CalcPaymentEarnItem {
            return CalcPaymentEarnItem(parcel)
        }

        override fun newArray(size: Int): Array<CalcPaymentEarnItem?> {
            return arrayOfNulls(size)
        }
    }
}
