package com.galviza.jalrevo.main.export.bean.rsp

/**
 * A minor's account as the guardian sees it; expireTime and applyTime are in milliseconds.
 * teenMemberId opens the account's detail; applyTime and applyStatus describe an authorization
 * application in the guardian's application record.
 */
class TorneRaBean {
    var teenMemberId: String? = null
    var applyTime: Long = 0
    var applyStatus: String? = null
    var teenMemberFullName: String? = null
    var teenMemberHeadPoint: String? = null
    var teenPhone: String? = null
    var expireTime: Long = 0
    var showSwitch: Boolean = false
}
