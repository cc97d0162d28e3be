package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 费用试算中的手续费与税费（付款方 fee/vat，收款方 payeeFee/payeeVat），金额单位为分
 */
@Parcelize
data class CalcPaymentFeeInfoBean(
    var fee: Long? = 0,
    var vat: Long? = 0,
    var payeeFee: Long? = 0,
    var payeeVat: Long? = 0,
    // 收款方费用明细
    var payeeFeeDetail: PaymentFeeDetailBean? = null
) : Parcelable
