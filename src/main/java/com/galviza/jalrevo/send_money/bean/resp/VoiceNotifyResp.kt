/*
 * Data class whose equality covers memberId, businessType and status; only status is reassignable.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class VoiceNotifyResp(
    val memberId: String,
    val businessType: Int?,
    var status: Int?
)
