package com.galviza.jalrevo.credit.bean.req

/**
 * Marks the named loan pop-ups as read, e.g. "installmentLoanOpen".
 */
class UpLoadLoanDialogPopUps(
    val popUps: String
)
