/*
 * Parcelable data class that carries an advance's number, nullable repayable amount, due date and
 * repay status between Android components. writeToParcel writes the four fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.galviza.jalrevo.valrebex.bean

import android.os.Parcel
import android.os.Parcelable

data class AdvanceSummary(
    val advanceNo: String?,
    var totalRepayableAmount: Long?,
    var dueDate: Long = 0,
    var repayStatus: Int = 0,
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order; the amount is read back with readValue, so a null
     * that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    // Two instances are equal when all their fields are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdvanceSummary

        return advanceNo == other.advanceNo &&
            totalRepayableAmount == other.totalRepayableAmount &&
            dueDate == other.dueDate &&
            repayStatus == other.repayStatus
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advanceNo)
        // writeValue is used here because the amount may be null, which writeLong cannot carry.
        parcel.writeValue(totalRepayableAmount)
        parcel.writeLong(dueDate)
        parcel.writeInt(repayStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvanceSummary> {
        override fun createFromParcel(parcel: Parcel): AdvanceSummary {
            return AdvanceSummary(parcel)
        }

        override fun newArray(size: Int): Array<AdvanceSummary?> {
            return arrayOfNulls(size)
        }
    }
}
