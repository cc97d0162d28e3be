/*
 * Pairs optional betting discount ad data with an integer competition switch.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.teller.bean.BettingDiscountAdResp

data class BettingDiscountData(
    var bettingDiscountInfo: BettingDiscountAdResp.BettingDiscountAdData?,
    var competitionSwitch: Int,
)
