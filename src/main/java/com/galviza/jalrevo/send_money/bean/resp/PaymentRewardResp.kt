package com.galviza.jalrevo.send_money.bean.resp

/**
 * A reward offered after a payment. rewardType 1 with rewardStatus 2 is a reward already taken.
 */
class PaymentRewardResp {
    var rewardIcon: String? = null
    var rewardDarkIcon: String? = null
    var rewardTopic: String? = null
    var rewardIntroduce: String? = null
    var btnContent: String? = null
    var rewardType: Int? = null
    var rewardStatus: Int? = null
}
