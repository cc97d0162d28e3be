/*
 * Holds one outstanding-balance entry as immutable data: display text, light and dark icons,
 * dialog text, a button label, an enable flag, and optional bill and loan details with nested
 * accounts. Only the repayment deadline has logic.
 */
package com.galviza.jalrevo.credit.bean

class OutstandingContentInfoV2(
    @JvmField
    val style: String?,
    @JvmField
    val title: String?,
    @JvmField
    val amount: Long?,
    @JvmField
    val icon: String?,
    @JvmField
    val iconDark: String?,
    @JvmField
    val subTitle: String?,
    @JvmField
    val subTitle2: String?,

    @JvmField
    val dialogTitle: String?,
    @JvmField
    val dialogMessage: String?,
    @JvmField
    val dialogSubTitle: String?,
    @JvmField
    val button: String?,
    @JvmField
    val enable: Int?,

    // Android 专用字段
    @JvmField
    val androidLink: String? = null,

    @JvmField
    val outstandingMaxCount: Int? = null,

    @JvmField
    val billId: Long? = null,
    @JvmField
    val cardNo: String? = null,
    @JvmField
    val loanNo: String? = null,
    @JvmField
    val loanProduct: String? = null,
    @JvmField
    val billOutstandingAmount: Long? = null,
    // 最晚还款时间戳
    @JvmField
    val repaymentDateStamp: Long? = null,
    // 最晚还款时间
    @JvmField
    val repaymentDate: Long? = null,

    @JvmField
    val outstandingAccounts: List<OutstandingAccount>? = null
) {
    /**
     * Prefers repaymentDate and falls back to repaymentDateStamp only when it is null. If both are
     * null the result is null. For example, repaymentDate = null and repaymentDateStamp = 500
     * gives 500.
     */
    fun getRepaymentTime(): Long? {
        return repaymentDate ?: repaymentDateStamp
    }
}
