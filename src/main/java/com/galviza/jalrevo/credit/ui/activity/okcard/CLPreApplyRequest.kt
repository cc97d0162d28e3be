package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Body of the cash loan pre-apply call.
 */
class CLPreApplyRequest(
    val operationType: String?,
    val applyId: String?,
    val applyType: Int?,
)
