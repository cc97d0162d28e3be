package com.galviza.jalrevo.core.bean.rsp

/**
 * 分享账户
 */
class ShareAccountDetailBean(
    var memberId: String?,
    var accountNo: String?,
    var transType: String?,
    var businessType: Int
)
