/*
 * Holds one transaction's record as immutable values: every numeric field is a non-null primitive,
 * while every text field may be null.
 */
package com.galviza.jalrevo.qrcard.bean

/**
 * As a data class, equals, hashCode and copy cover all twenty-one constructor values, so records
 * with identical fields compare equal.
 */
data class QRCardTransactionDetail(
    val amount: Long,
    val commissionAmount: Long,
    val commissionPoint: Long,
    val companyIconUrl: String?,
    val couponAmount: Long,
    val couponId: String?,
    val payTime: Long,
    val memberId: String?,
    val merchantNo: String?,
    val msg: String?,
    val operatorId: String?,
    val orderNo: String?,
    val payId: String?,
    val status: Int,
    val statusDesc: String?,
    val shopId: String?,
    val transType: String?,
    val transTypeDesc: String?,
    val businessDesc: String?,
    val transationStatus: Long,
    val updateTime: Long
) {

}
