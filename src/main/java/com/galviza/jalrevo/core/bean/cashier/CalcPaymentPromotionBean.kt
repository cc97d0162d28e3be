/*
 * Carries a promotion tip text and an optional list of promotion items between Android components
 * as a Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances from that data.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CalcPaymentPromotionBean constructor(
    val promotionTips: String? = null,
    val promotionItemList: MutableList<CalcPaymentPromotionItemBean>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(CalcPaymentPromotionItemBean.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionTips)
        // A null list is written as a marker, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        parcel.writeTypedList(promotionItemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalcPaymentPromotionBean> {
        override fun createFromParcel(parcel: Parcel): CalcPaymentPromotionBean {
            return CalcPaymentPromotionBean(parcel)
        }

        override fun newArray(size: Int): Array<CalcPaymentPromotionBean?> {
            return arrayOfNulls(size)
        }
    }
}
