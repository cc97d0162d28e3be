package com.galviza.jalrevo.valrebex.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a fixed saving pays its interest out; type 1 is the wallet balance, 2 CashBox.
 */
@Parcelize
data class PayoutOption(
    var type: Int = 0,
    var name: String? = null,
    val content: String? = null,//说明文案
    val icon: String? = null,
    var selected: Boolean = false
) : Parcelable
