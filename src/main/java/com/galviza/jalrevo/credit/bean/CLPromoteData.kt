/*
 * Holds loan promotion figures and implements Parcelable so they can be passed through Android
 * Bundles and Intents. writeToParcel and the Parcel constructor must handle the nine fields in the
 * same order. Reordering one without the other shifts every later value.
 */
package com.galviza.jalrevo.credit.bean

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class CLPromoteData(
    @JvmField
    val calculateType: Int?,
    @JvmField
    val creditQuota: Long?,
    @JvmField
    val term: Int?,
    @JvmField
    val maxLoanDays: Int?,
    @JvmField
    val interestRatio: Double?,
    @JvmField
    val loanAmount: Long?, //round
    @JvmField
    val dailyInterest: Long?,//round
    @JvmField
    val termSpan: Int? = 0,
    @JvmField
    val termSpanUnit: String = ""
): Parcelable {
    /**
     * readValue restores a null that was written as null. The as? casts turn a value of the wrong
     * type into null instead of throwing. termSpanUnit falls back to an empty string when the
     * parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: ""
    )

    /**
     * writeValue stores a type tag with each boxed value, which lets nulls round-trip. The
     * non-null termSpanUnit only needs writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(calculateType)
        parcel.writeValue(creditQuota)
        parcel.writeValue(term)
        parcel.writeValue(maxLoanDays)
        parcel.writeValue(interestRatio)
        parcel.writeValue(loanAmount)
        parcel.writeValue(dailyInterest)
        parcel.writeValue(termSpan)
        parcel.writeString(termSpanUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CLPromoteData> {
        override fun createFromParcel(parcel: Parcel): CLPromoteData {
            return CLPromoteData(parcel)
        }

        override fun newArray(size: Int): Array<CLPromoteData?> {
            return arrayOfNulls(size)
        }
    }
}
