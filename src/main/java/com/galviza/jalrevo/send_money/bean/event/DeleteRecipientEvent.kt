package com.galviza.jalrevo.send_money.bean.event

/**
 * Posted after a recipient is deleted, with the list type it was deleted from.
 */
class DeleteRecipientEvent(val recipientType: Int)
