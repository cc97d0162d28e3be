/*
 * Immutable result of a member lookup by code plate, carrying the member, business, account,
 * picture and link fields as public Java fields through @JvmField.
 */
package com.galviza.jalrevo.core.bean

/**
 * businessType, accountType, soNoType, type and labelType are non-null Ints and cashBackPictureUrl
 * is the only non-null String, so Kotlin callers must supply all of them.
 */
class QueryMemberByCodePlateResp(
    @JvmField
    val memberId: String?,
    @JvmField
    val businessType: Int,
    @JvmField
    val phone: String?,
    @JvmField
     val transType: String?,
    @JvmField
     val accountType: Int,
    @JvmField
     val businessName: String?,
    @JvmField
     val businessPortrait: String?,
    @JvmField
     val cashBackPictureUrl: String,
    @JvmField
     val pictureUrl: String?,
    @JvmField
    val shopName: String?,
    @JvmField
     val accountNo: String?,
    @JvmField
    val snNo: String?,
    @JvmField
     val jumpUrl: String?,
    @JvmField
     val accountMark: String?,
    @JvmField
     val soNoType: Int,
    @JvmField
     val type: Int,
    @JvmField
     val labelType: Int,
)
