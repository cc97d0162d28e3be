/*
 * Pairs a fixed phone with a changeable nickName; both default to empty strings.
 */
package com.galviza.jalrevo.send_money.bean

data class MemberRelationDto(
        val phone: String = "", var nickName: String = ""
)
