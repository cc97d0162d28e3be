/*
 * Holds a saveguard flag, three texts and an optional price, and carries them across Android
 * Parcels as the nested value inside CusRightsDto.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode and copy use all five constructor fields.
 */
data class FastTransSaveGuardDto(
    var saveGuardFlag: Boolean? = false,
    var title: String? = null,
    var darkTitle: String? = null,
    var description: String? = null,
    var price: Int? = null
): Parcelable{

    /**
     * Reads in the order writeToParcel writes: flag, title, darkTitle, description, price. Flag
     * and price go through readValue, so a null written by writeValue comes back null, not false
     * or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(saveGuardFlag)
        parcel.writeString(title)
        parcel.writeString(darkTitle)
        parcel.writeString(description)
        parcel.writeValue(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FastTransSaveGuardDto> {
        override fun createFromParcel(parcel: Parcel): FastTransSaveGuardDto {
            return FastTransSaveGuardDto(parcel)
        }

        override fun newArray(size: Int): Array<FastTransSaveGuardDto?> {
            return arrayOfNulls(size)
        }
    }

}
