/*
 * Parcelable data class carrying a picture URL and a jump URL, with generated equals, hashCode and
 * copy.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

data class BottomBanner(
    val picUrl: String?,
    val jumpUrl: String?
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them; changing the order on one side
     * alone would swap the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(picUrl)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomBanner> {
        override fun createFromParcel(parcel: Parcel): BottomBanner {
            return BottomBanner(parcel)
        }

        override fun newArray(size: Int): Array<BottomBanner?> {
            return arrayOfNulls(size)
        }
    }

}
