package com.galviza.jalrevo.main.export.bean.rsp

/**
 * A minor's account as the guardian sees it; expireTime is in milliseconds.
 */
class TorneRaBean {
    var teenMemberFullName: String? = null
    var teenMemberHeadPoint: String? = null
    var teenPhone: String? = null
    var expireTime: Long = 0
    var showSwitch: Boolean = false
}
