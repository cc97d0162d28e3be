/*
 * A cashier payment method list item that adds a subtitle and a list of benefit lines, tagged with
 * view type 34. The Parcel layout is the parent's fields first, then subTitle, then benefitPoints,
 * and the Parcel constructor and writeToParcel must keep that same order.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

/**
 * ```
 * Description:资金来源Flexi的消息头实体
 * ```
 */
class FlexiPayGuideBean() : CashierPaymentMethodBean(), Parcelable {
    var subTitle: String? = null
    var benefitPoints: MutableList<String>? = null

    init {
        // Flexi pay guide item view type
        itemViewType = 34
    }

    constructor(parcel: Parcel) : this() {
        super.readFromParcel(parcel)
        //本地类型判断标识
        itemViewType = 34
        subTitle = parcel.readString()
        benefitPoints = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(subTitle)
        parcel.writeStringList(benefitPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlexiPayGuideBean> {
        override fun createFromParcel(parcel: Parcel): FlexiPayGuideBean {
            return FlexiPayGuideBean(parcel)
        }

        override fun newArray(size: Int): Array<FlexiPayGuideBean?> {
            return arrayOfNulls(size)
        }
    }

}
