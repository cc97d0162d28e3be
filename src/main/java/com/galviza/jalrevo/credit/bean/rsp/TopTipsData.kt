/*
 * Carries a top tip as a status string, its message and three jump fields; the companion constants
 * spell out the five status values listed in tipStatus's comment.
 */
package com.galviza.jalrevo.credit.bean.rsp

class TopTipsData(
    val tipStatus: String? /*装修状态---overdue:逾期,notice:降额,frozen:冻结,overpayment:超付,disable:disable   */,
    val statusMsg: String?,
    val jumpType: String?,
    val jumpPath: String?,
    val jumpParams: String?,
) {
    /**
     * tipStatus is nullable, so a missing status matches none of these constants.
     */
    companion object {
        const val OVERDUE = "overdue"
        const val NOTICE = "notice"
        const val FROZEN = "frozen"
        const val OVERPAYMENT = "overpayment"
        const val DISABLE = "disable"
    }
}
