package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Business types an audit result names, and the apply router's operate types.
 */
object ConstantParamV1 {
    /** The card business, as OcApplyBaseActivity.businessType and the router's loanProduct name it. */
    const val BUSINESS_TYPE_OK_CARD = "OK_CARD"

    /** The cash loan business (the router's loanProduct "CASH_LOAN"). */
    const val BUSINESS_TYPE_CL = "CASH_LOAN"

    const val BUSINESS_TYPE_K = "K"

    object JalrevoCredit {
        const val BUSINESS_TYPE_OK_CARD = ConstantParamV1.BUSINESS_TYPE_OK_CARD

        /** The "oc_router_operate_type" extra of a pre-apply: contacts are not submitted. */
        const val OC_OPERATE_TYPE_PRE_APPLY = "PRE_APPLY"

        /** secondaryVerification.directMerge value that sends the user straight to the card home. */
        const val OC_DIRECT_ALL = "ALL"
    }
}
