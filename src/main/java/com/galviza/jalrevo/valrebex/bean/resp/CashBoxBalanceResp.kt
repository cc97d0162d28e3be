package com.galviza.jalrevo.valrebex.bean.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cash box balance handed to the auto-save screen (its "bank_account" argument): principal,
 * yesterday's and total interest, as the cash box account info reports them.
 */
@Parcelize
data class CashBoxBalanceResp(
    val cashBoxBalance: Long = 0,
    val yesterdayIncome: Long? = null,
    val totalIncome: Long = 0
) : Parcelable
