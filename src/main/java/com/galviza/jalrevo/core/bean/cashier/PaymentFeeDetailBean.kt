/*
 * A Parcelable fee breakdown whose Parcel code is generated by @Parcelize, with totalAmount
 * nullable but defaulting to 0.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentFeeDetailBean(
    var detail: MutableList<CashierFeeDetailBean>? = null,
    var totalAmount: Long? = 0L,

) : Parcelable {
    override fun toString(): String {
        return "PaymentFeeDetailBean(detail=$detail, totalAmount=$totalAmount)"
    }
}
