/*
 * Reward-claim request whose six fields all start null; @JvmField makes each a plain public field
 * for Java callers, with no getters or setters.
 */
package com.galviza.jalrevo.main.export.bean.req

class ClaimRewardReq {
    @JvmField var memberTaskNo: String? = null
    @JvmField var contentType: Int? = null
    @JvmField var couponCode: String? = null
    @JvmField var bizIdList: List<String>? = null
    @JvmField var activityId: String? = null
    @JvmField var multiActivityCode: String? = null
}
