package com.galviza.jalrevo.airtime.bean.rsp

import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.airtime.bean.R2CProductsResp
import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

/**
 * A network that buys airtime for cash, with its amount bounds (smallest unit) and preset items.
 */
class Recharge2CashProviderV2Rsp : OperatorSelectImpl, Parcelable {
    var billerId: String? = null
    var billerName: String? = null
    var billerIcon: String? = null
    var suspend: Boolean? = false
    var minAmount: Long = 0L
    var maxAmount: Long = 0L
    var tips: String? = null
    var amtTips: String? = null
    var userIdTips: String? = null
    var itemList: MutableList<R2CProductsResp>? = null

    override val itemName: String?
        get() = billerName

    override val icon: String?
        get() = billerIcon

    override val itemId: String?
        get() = billerId

    override fun isSuspend(): Boolean? = suspend

    constructor()

    /**
     * Reads what writeToParcel writes. The preset items (itemList) stay on the home screen and
     * are not carried (the login screen passes on the network only).
     */
    constructor(parcel: Parcel) {
        billerId = parcel.readString()
        billerName = parcel.readString()
        billerIcon = parcel.readString()
        suspend = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        minAmount = parcel.readLong()
        maxAmount = parcel.readLong()
        tips = parcel.readString()
        amtTips = parcel.readString()
        userIdTips = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billerId)
        parcel.writeString(billerName)
        parcel.writeString(billerIcon)
        parcel.writeValue(suspend)
        parcel.writeLong(minAmount)
        parcel.writeLong(maxAmount)
        parcel.writeString(tips)
        parcel.writeString(amtTips)
        parcel.writeString(userIdTips)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Recharge2CashProviderV2Rsp> {
        override fun createFromParcel(parcel: Parcel): Recharge2CashProviderV2Rsp = Recharge2CashProviderV2Rsp(parcel)

        override fun newArray(size: Int): Array<Recharge2CashProviderV2Rsp?> = arrayOfNulls(size)
    }
}
