package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Params for the betting deposit home page.
 */
class BettingDepositHomeParams(
    var clearCustomerId: Boolean,
    var billerId: String,
    var isCouponClick: (() -> Unit)?
) : SingleLiveData.Params
