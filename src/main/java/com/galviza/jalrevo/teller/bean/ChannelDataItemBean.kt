/*
 * Holds one channel item's biller, payment item and business data and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the ten strings and then the amount. The Parcel
 * constructor reads them back in that same order, and CREATOR builds instances from a Parcel
 * through that constructor.
 */
package com.galviza.jalrevo.teller.bean

import android.os.Parcel
import android.os.Parcelable

class ChannelDataItemBean() : Parcelable {
    var billerName: String? = null
    var businessType: String? = null
    var customerId: String? = null
    var fullName: String? = null
    var memberId: String? = null
    var paymentItemId: String? = null
    var referenceId: String? = null
    var paymentItemName: String? = null
    var billerId: String? = null
    var icon: String? = null
    var businessAmount = 0L

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        billerName = parcel.readString()
        businessType = parcel.readString()
        customerId = parcel.readString()
        fullName = parcel.readString()
        memberId = parcel.readString()
        paymentItemId = parcel.readString()
        referenceId = parcel.readString()
        paymentItemName = parcel.readString()
        billerId = parcel.readString()
        icon = parcel.readString()
        businessAmount = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billerName)
        parcel.writeString(businessType)
        parcel.writeString(customerId)
        parcel.writeString(fullName)
        parcel.writeString(memberId)
        parcel.writeString(paymentItemId)
        parcel.writeString(referenceId)
        parcel.writeString(paymentItemName)
        parcel.writeString(billerId)
        parcel.writeString(icon)
        parcel.writeLong(businessAmount)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds objects. newArray returns
     * an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChannelDataItemBean> {
        override fun createFromParcel(parcel: Parcel): ChannelDataItemBean {
            return ChannelDataItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ChannelDataItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
