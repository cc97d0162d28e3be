/*
 * Carries one recipient's bank, account, channel, name, image and type details. Only nickname and
 * phone may be null, and equality compares all fourteen fields.
 */
package com.galviza.jalrevo.send_money.bean

data class RecipientDetailData(
    val bankUrl: String,
    val recipientId: String,
    val recipientAccountId: String,
    val recipientAccountNumber: String,
    val recipientBankCode: String,
    val recipientBankName: String,
    val recipientChannel: String,
    val recipientFirstName: String,
    val recipientHeadImage: String,
    val recipientLastName: String,
    val recipientNickname: String?,
    val recipientPhone: String?,
    val recipientType: Int,
    val request: Boolean
)
