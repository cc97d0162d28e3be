/*
 * Holds one fee breakdown (fee, VAT, sub-type and tariff details, optional transfer service fee)
 * as a Parcelize-generated Parcelable data class.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CashierFeeDetailBean(
    var fee: Long? = 0,
    var vat: Long? = 0,
    var remark: String? = null,
    var subTypeId: String? = null,
    var subTypeName: String? = null,
    var tariffName: String? = null,
    var transferServiceFee: TransferServiceFee? = null
) : Parcelable
