/*
 * Holds four optional text fields for a reward item and lets Android pass them between components
 * as a Parcel; writeToParcel and the Parcel constructor must agree on field order so that a round
 * trip restores each value.
 */
package com.galviza.jalrevo.core.bean.payment

import android.os.Parcel
import android.os.Parcelable

data class CashierManualGetRewardItem(
    var name: String? = null,
    var tagUrl: String? = null,
    var value: String? = null,
    var GetType: String? = null,
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them (name, tagUrl, value,
     * GetType); reordering either side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun toString(): String {
        return "CashierManualGetRewardItem(name=$name, tagUrl=$tagUrl, value=$value, GetType=$GetType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tagUrl)
        parcel.writeString(value)
        parcel.writeString(GetType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashierManualGetRewardItem> {
        override fun createFromParcel(parcel: Parcel): CashierManualGetRewardItem {
            return CashierManualGetRewardItem(parcel)
        }

        override fun newArray(size: Int): Array<CashierManualGetRewardItem?> {
            return arrayOfNulls(size)
        }
    }


}
