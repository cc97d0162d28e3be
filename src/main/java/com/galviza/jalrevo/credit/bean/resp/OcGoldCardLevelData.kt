/*
 * Gold card account state: level, status, balances and bill-day adjustment data. Both
 * OcRepaymentDate lists are declared non-null, unlike every other field here.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcGoldCardLevelData(
    val cardNo: String?,
    val accountStatus: Int?,
    val availableBalance: Long?,
    val existInstallment: Boolean?,
    val cardLevel: Int?,
    val alreadyAdjustedBillDay: Boolean?,
    val nextAdjustBillDayDateStamp: Long?,
    val outstandingAmount: Long?,
    val currentBillDayList: List<OcRepaymentDate>,
    val billDayItemList: List<OcRepaymentDate>,
    val currentBillDateStamp: Long?,
    val modifyBillDayPrompt: String?
)
