/*
 * Carries fee, VAT, sub-type and tariff details plus an optional transfer service fee, and passes
 * them through an Android Parcel so the bean can move between components. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

data class FeeDetailBean(
    var fee: Long? = 0,
    var vat: Long? = 0,
    var subTypeId: String? = null,
    var subTypeName: String? = null,
    var tariffName: String? = null,
    var transferServiceFee: TransferServiceFee? = null

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TransferServiceFee::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeLong so a null fee or vat survives the round trip.
        parcel.writeValue(fee)
        parcel.writeValue(vat)
        parcel.writeString(subTypeId)
        parcel.writeString(subTypeName)
        parcel.writeString(tariffName)
        parcel.writeParcelable(transferServiceFee, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeDetailBean> {
        override fun createFromParcel(parcel: Parcel): FeeDetailBean {
            return FeeDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<FeeDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "FeeDetailBean(fee=$fee, vat=$vat, subTypeId=$subTypeId, subTypeName=$subTypeName, tariffName=$tariffName, transferServiceFee=$transferServiceFee)"
    }


}
