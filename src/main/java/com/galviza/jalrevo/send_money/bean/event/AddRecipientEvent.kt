package com.galviza.jalrevo.send_money.bean.event

/**
 * Posted after a recipient is added, edited or removed; recipientType 1 is a wallet contact, 2 a bank account.
 */
class AddRecipientEvent(val recipientType: Int)
