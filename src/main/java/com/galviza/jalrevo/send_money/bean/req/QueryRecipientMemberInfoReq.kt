package com.galviza.jalrevo.send_money.bean.req

/**
 * Send money receiver phone number
 *
 * @param recipientPhone receiver phone number
 * @param source scene type
 */
class QueryRecipientMemberInfoReq(val recipientPhone: String?, val source: Int?)
