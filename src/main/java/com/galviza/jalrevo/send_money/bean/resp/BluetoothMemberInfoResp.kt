/*
 * Holds one member's details in mutable fields that all default to null, so any of them may be
 * absent.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class BluetoothMemberInfoResp(
    var memberId: String? = null,
    var phone: String? = null,
    // 脱敏手机号
    var maskPhone: String? = null,
    var businessType: Int? = null,
    var headPortrait: String? = null,
    var fullName: String? = null,
    var transType: String? = null
)
