package com.galviza.jalrevo.qrcard.bean

/**
 * A payment between a card holder and an agent. Amounts are in minor units, completionTime in
 * epoch millis; payStatus takes the codes of OrderStatus.
 */
data class QRCardAgentTransactionDetail(
    val payOrderId: String?,
    val transType: String?,
    val payStatus: Int,
    val orderAmount: Long,
    val payerAmount: Long,
    val payerFee: Long,
    val payeeAmount: Long,
    val completionTime: Long,
    val payerAccountId: String?,
    val payerAccountName: String?,
    val payerPhoneNo: String?,
    val senderJalrevoTag: String?,
    val payeeAccountName: String?,
    val payeePhoneNo: String?,
    val payeeCardNo: String?,
    val payeeBankName: String?,
    val payeeBankUrl: String?,
    val recipientJalrevoTag: String?
)
