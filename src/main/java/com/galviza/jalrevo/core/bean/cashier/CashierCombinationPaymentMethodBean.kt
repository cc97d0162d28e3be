/*
 * Extends the base payment method with a main-method flag, a combination amount and a nested sub
 * method of the same type, so combined methods can form a chain. In the Parcel, the base fields
 * come first, through the superclass calls, followed by these three fields in matching order.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

class CashierCombinationPaymentMethodBean : CashierPaymentMethodBean, Parcelable {

    var mainMethodFlag: Boolean? = false  //是否是主要插入的支付方式
    var combinationAmount: Long? = 0   //支付方式组合下的金额
    var subPaymentMethodBean: CashierCombinationPaymentMethodBean?

    init {
        // The init block runs as part of the no-arg constructor, so each instance, including one
        // rebuilt from a Parcel, starts with view type 35 and no sub method.
        itemViewType = 35
        subPaymentMethodBean = null
    }


    constructor() : super()

    constructor(parcel: Parcel) : this() {
        super.readFromParcel(parcel)
        mainMethodFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        combinationAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        // The nested method is recreated through CREATOR, and this repeats down the chain until a
        // null is read.
        subPaymentMethodBean = parcel.readParcelable(CashierCombinationPaymentMethodBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(mainMethodFlag)
        parcel.writeValue(combinationAmount)
        parcel.writeParcelable(subPaymentMethodBean, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashierCombinationPaymentMethodBean> {
        override fun createFromParcel(parcel: Parcel): CashierCombinationPaymentMethodBean {
            return CashierCombinationPaymentMethodBean(parcel)
        }

        override fun newArray(size: Int): Array<CashierCombinationPaymentMethodBean?> {
            return arrayOfNulls(size)
        }


    }
}
