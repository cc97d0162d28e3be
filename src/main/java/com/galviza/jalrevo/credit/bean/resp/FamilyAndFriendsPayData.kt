package com.galviza.jalrevo.credit.bean.resp

/**
 * Family-and-friends pay state of a card. existPaymentLink 1 means a payment link already exists,
 * so the repay screen opens the share page instead of the set-up page.
 */
data class FamilyAndFriendsPayData(
    val existPaymentLink: Int?
)
