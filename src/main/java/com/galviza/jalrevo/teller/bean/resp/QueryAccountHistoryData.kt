/*
 * Pairs a biller ID with its recharge history list; both may be null.
 */
package com.galviza.jalrevo.teller.bean.resp

data class QueryAccountHistoryData(
    val billerId: String?,
    val history: List<RechargeHistoryBean>?
)
