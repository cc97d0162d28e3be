/*
 * Holds a transfer's fee figures (bill date, amount, borrow days, ratio, minimum fee, fee and
 * minimum amount) as a Parcelable. writeToParcel packs the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, unpacks them in that same order.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class TransferServiceFee(

    var nextBillDate : String? = null,
    var transferAmount : Long?= 0,
    var transferBorrowDays : Long?= 0,
    var transferRatio : Double?= 0.0,
    var transferMinServiceFee : Long?= 0,
    var transferServiceFee : Long?= 0,
    var minAmount : Long?= 0,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A value written as null
     * reads back as null, so a null field stays null rather than falling back to the 0 default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * writeValue boxes each value, which lets nulls survive. Reordering or adding a field here
     * needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextBillDate)
        parcel.writeValue(transferAmount)
        parcel.writeValue(transferBorrowDays)
        parcel.writeValue(transferRatio)
        parcel.writeValue(transferMinServiceFee)
        parcel.writeValue(transferServiceFee)
        parcel.writeValue(minAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR name, so this name must be kept.
     */
    companion object CREATOR : Parcelable.Creator<TransferServiceFee> {
        override fun createFromParcel(parcel: Parcel): TransferServiceFee {
            return TransferServiceFee(parcel)
        }

        override fun newArray(size: Int): Array<TransferServiceFee?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "TransferServiceFee(nextBillDate=$nextBillDate, transferAmount=$transferAmount, transferBorrowDays=$transferBorrowDays, transferRatio=$transferRatio, transferMinServiceFee=$transferMinServiceFee, transferServiceFee=$transferServiceFee, minAmount=$minAmount)"
    }


}
