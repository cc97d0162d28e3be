/*
 * Carries two parallel sets of limit figures, flexi and cash, each with initial, total, increase
 * and unapproved amounts and a status; every field defaults to null.
 */
package com.galviza.jalrevo.credit.bean.resp

data class CreditLimitInfo(
    val flexiInitialLimit: Long? = null,
    val flexiTotalLimit: Long? = null,
    val flexiIncreaseLimit: Long? = null,
    val flexiCreditStatus: Int? = null,
    val cashInitialLimit: Long? = null,
    val cashTotalLimit: Long? = null,
    val cashIncreaseLimit: Long? = null,
    val cashCreditStatus: Int? = null,
    val flexiUnapprovedLimits: Long? = null,
    val cashUnapprovedLimits: Long? = null,
)
