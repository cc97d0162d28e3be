/*
 * Carries a cashier tax breakdown split into payer, payee and platform totals, each with an
 * optional list of per-tariff entries, and makes it Parcelable so it can be passed between Android
 * components; every field is nullable and defaults to null.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties, so a new
 * field must be added there to be carried.
 */
@Parcelize
data class CashierTaxDetailBean(
    var totalPayerTax: Long? = null,
    var totalPayeeTax: Long? = null,
    var totalPlatformTax: Long? = null,
    var payerTaxTips: String? = null,

    var title: String? = null,

    var payerTaxDetails: List<TaxDetail>? = null,
    var payeeTaxDetails: List<TaxDetail>? = null,
    var platformTaxDetails: List<TaxDetail>? = null,

) : Parcelable {

    /**
     * Each entry is also Parcelable, which the parent's lists of entries need in order to be
     * written.
     */
    @Parcelize
    data class TaxDetail(
        var taxAmount: Long? = null,
        var tariffId: Long? = null,
        var tariffName: String? = null,
        var tariffType: String? = null,
        var subTariffType: String? = null,
        var feeMode: String? = null,
        var remark: String? = null,
        var title: String? = null,
        var platformAmount: Long? = null,

        ) : Parcelable

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
