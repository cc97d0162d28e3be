/*
 * Wraps one optional FastTransSaveGuardDto and carries it across Android Parcels by handing it to
 * that type's own Parcelable code.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class CusRightsDto(
    val fastTransSaveguardDto: FastTransSaveGuardDto? = null,
): Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FastTransSaveGuardDto::class.java.classLoader)
    ) {
    }

    /**
     * writeParcelable also records null, so a missing guard reads back as null in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fastTransSaveguardDto, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CusRightsDto> {
        override fun createFromParcel(parcel: Parcel): CusRightsDto {
            return CusRightsDto(parcel)
        }

        override fun newArray(size: Int): Array<CusRightsDto?> {
            return arrayOfNulls(size)
        }
    }

}
