/*
 * Immutable content for a biller renewal prompt: a title and text, an optional coupon, and the
 * biller and item being renewed, with the item amount held as a Long.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CouponItem

class BillerRenewalBodyBean(
    val title: String?,
    val content: String?,
    val couponDetailInfo: CouponItem?,
    val recipientNumber: String?,
    val itemAmount: Long?,
    val billerName: String?,
    val billerId: String?,
    val billerIcon: String?,
    val itemId: String?,
    val itemDesc: String?,
    val topUrl: String?
)
