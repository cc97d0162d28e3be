package com.galviza.jalrevo.cash_in.bean.response

/**
 * The withdraw home banner (pic, darkPic, jumpUrl) and the stamp duty rule: above
 * stampDutyMinAmount (minor units) a withdrawal pays stamp duty, which stampDutyMinAmountTip tells.
 */
class WithdrawHomeEntranceBean {
    var pic: String? = null
    var darkPic: String? = null
    var jumpUrl: String? = null
    var stampDutySwitch: Boolean? = null
    var stampDutyMinAmount: Long? = null
    var stampDutyMinAmountTip: String? = null
}
