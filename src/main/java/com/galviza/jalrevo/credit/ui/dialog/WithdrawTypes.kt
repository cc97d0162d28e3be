/*
 * Gathers OcReferEarnWithdrawDialog's four withdraw result types in one object; each field takes
 * its value from the matching dialog constant, so comparisons against either give the same result.
 */
package com.galviza.jalrevo.credit.ui.dialog

object WithdrawTypes {
    val WITHDRAW_TYPE_SUCC = OcReferEarnWithdrawDialog.WITHDRAW_TYPE_SUCC
    val WITHDRAW_TYPE_PENDING = OcReferEarnWithdrawDialog.WITHDRAW_TYPE_PENDING
    val WITHDRAW_TYPE_FAIL_RISK = OcReferEarnWithdrawDialog.WITHDRAW_TYPE_FAIL_RISK
    val WITHDRAW_TYPE_FAIL_NET = OcReferEarnWithdrawDialog.WITHDRAW_TYPE_FAIL_NET
}
