/*
 * Pairs a nullable paymentLinkAccountType string with a nullable cardNo string.
 */
package com.galviza.jalrevo.credit.bean.req

class CLFamilyAndFriendPayReq(
    val paymentLinkAccountType: String?,
    val cardNo: String?,
)
