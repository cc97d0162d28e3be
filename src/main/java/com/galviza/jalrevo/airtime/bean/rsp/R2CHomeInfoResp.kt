package com.galviza.jalrevo.airtime.bean.rsp

/**
 * The recharge-to-cash home: the networks, the user's own phone and the instruction picture.
 */
class R2CHomeInfoResp {
    var billerList: MutableList<Recharge2CashProviderV2Rsp>? = null
    var phoneInfo: PhoneInfo? = null
    var instruction: String? = null
    var darkInstruction: String? = null

    class PhoneInfo {
        var network: String? = null
        var phoneNo: String? = null
    }
}
