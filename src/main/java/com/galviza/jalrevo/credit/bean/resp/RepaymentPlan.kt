/*
 * Holds one repayment term's figures as nullable numbers and lets the object cross Android
 * component boundaries as a Parcelable or be written with Java serialization. writeToParcel stores
 * the ten fields in declaration order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order.
 */
package com.galviza.jalrevo.credit.bean.resp

import android.os.Parcel
import android.os.Parcelable

data class RepaymentPlan(
    val currentTerm: Int?,
    val interest: Long?,
    val outstandingAmount: Long?,
    val principal: Long?,
    val repaymentDate: Long?,
    val serviceFee: Long?,
    val originInterestSum: Long?,
    val discountInterestSum: Long?,
    val dailyInterest:Long?,
    val interestDays:Long?
) : Parcelable, java.io.Serializable {
    /**
     * Each readValue here must sit in the same position as its writeValue. A written null comes
     * back as null, and as? also yields null instead of throwing if the stored type differs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,

        ) {
    }

    override fun toString(): String {
        return "RepaymentPlan(currentTerm=$currentTerm, interest=$interest, outstandingAmount=$outstandingAmount, principal=$principal, repaymentDate=$repaymentDate, serviceFee=$serviceFee, originInterestSum=$originInterestSum, discountInterestSum=$discountInterestSum, dailyInterest=$dailyInterest, interestDays=$interestDays)"
    }

    /**
     * writeValue records a type tag with each value, so null fields survive the round trip.
     * Reordering these lines without also reordering the constructor would shift every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currentTerm)
        parcel.writeValue(interest)
        parcel.writeValue(outstandingAmount)
        parcel.writeValue(principal)
        parcel.writeValue(repaymentDate)
        parcel.writeValue(serviceFee)
        parcel.writeValue(originInterestSum)
        parcel.writeValue(discountInterestSum)
        parcel.writeValue(dailyInterest)
        parcel.writeValue(interestDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static CREATOR field, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<RepaymentPlan> {
        override fun createFromParcel(parcel: Parcel): RepaymentPlan {
            return RepaymentPlan(parcel)
        }

        override fun newArray(size: Int): Array<RepaymentPlan?> {
            return arrayOfNulls(size)
        }
    }
}
