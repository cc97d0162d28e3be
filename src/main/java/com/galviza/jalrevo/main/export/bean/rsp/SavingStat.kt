/*
 * Holds two nullable Long totals and parcels them with writeValue and readValue, which keeps null
 * distinct from zero. The Parcel constructor must read them in the order writeToParcel writes
 * them.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

data class SavingStat(
        val totalSavingBalance: Long?,
        val maturedEarning: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(totalSavingBalance)
        parcel.writeValue(maturedEarning)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name the Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SavingStat> {
        override fun createFromParcel(parcel: Parcel): SavingStat {
            return SavingStat(parcel)
        }

        override fun newArray(size: Int): Array<SavingStat?> {
            return arrayOfNulls(size)
        }
    }
}
