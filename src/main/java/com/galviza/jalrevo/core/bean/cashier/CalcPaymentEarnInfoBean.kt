/*
 * Pairs an optional tips string with an optional list of CalcPaymentEarnItem entries, parcelled as
 * a string followed by a typed list. Each item is written and read through CalcPaymentEarnItem's
 * own parcel methods.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcPaymentEarnInfoBean(
    var earnTips: String? = null,
    var earnItemList: List<CalcPaymentEarnItem>? = null,
) : Parcelable {
    /**
     * createTypedArrayList builds each item through the CalcPaymentEarnItem companion CREATOR. A
     * list written as null is read back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(CalcPaymentEarnItem)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earnTips)
        parcel.writeTypedList(earnItemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * List equality compares the items in order, using CalcPaymentEarnItem.equals on each pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalcPaymentEarnInfoBean) return false

        if (earnTips != other.earnTips) return false
        if (earnItemList != other.earnItemList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = earnTips?.hashCode() ?: 0
        result = 31 * result + (earnItemList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CalcPaymentEarnInfoBean(earnTips=$earnTips, earnItemList=$earnItemList)"
    }

    companion object CREATOR : Parcelable.Creator<CalcPaymentEarnInfoBean> {
        override fun createFromParcel(parcel: Parcel): CalcPaymentEarnInfoBean {
            return CalcPaymentEarnInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CalcPaymentEarnInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
