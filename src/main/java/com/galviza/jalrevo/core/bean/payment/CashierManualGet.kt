/*
 * Holds a title, tips text and a list of reward items, and is Parcelable so it can pass between
 * Android components. The list is parceled item by item.
 */
package com.galviza.jalrevo.core.bean.payment

import android.os.Parcel
import android.os.Parcelable

data class CashierManualGet(
    var title: String? = null,
    var tips: String? = null,
    var list: MutableList<CashierManualGetRewardItem>? = null
) : Parcelable {
    /**
     * CashierManualGetRewardItem here is that class's Parcelable creator. A list written as null
     * reads back as null, and an empty list reads back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CashierManualGetRewardItem)
    ) {
    }

    /**
     * The write order must match the constructor's read order: title, tips, then the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tips)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashierManualGet> {
        override fun createFromParcel(parcel: Parcel): CashierManualGet {
            return CashierManualGet(parcel)
        }

        override fun newArray(size: Int): Array<CashierManualGet?> {
            return arrayOfNulls(size)
        }
    }


}
