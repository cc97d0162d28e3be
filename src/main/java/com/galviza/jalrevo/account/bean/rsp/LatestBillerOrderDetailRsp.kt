package com.galviza.jalrevo.account.bean.rsp

import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.google.gson.Gson

/**
 * The user's latest bill payment, whose receipt (address and extra fields) the tier 3 bills step
 * shows as proof of address. The bills step hands it to the address step as a Parcelable; the
 * receipt travels in the parcel as its JSON form.
 */
class LatestBillerOrderDetailRsp() : Parcelable {
    var orderInfo: BillPaymentOrderDetailRsp? = null

    constructor(parcel: Parcel) : this() {
        orderInfo = parcel.readString()?.let { Gson().fromJson(it, BillPaymentOrderDetailRsp::class.java) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderInfo?.let { Gson().toJson(it) })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatestBillerOrderDetailRsp> {
        override fun createFromParcel(parcel: Parcel): LatestBillerOrderDetailRsp =
            LatestBillerOrderDetailRsp(parcel)

        override fun newArray(size: Int): Array<LatestBillerOrderDetailRsp?> = arrayOfNulls(size)
    }
}
