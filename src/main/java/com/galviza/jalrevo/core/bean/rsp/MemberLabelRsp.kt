package com.galviza.jalrevo.core.bean.rsp

/**
 * A member label as the member service returns it; status is the label's value.
 */
class MemberLabelRsp {
    var status: String? = null
}
