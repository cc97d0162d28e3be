package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * ARouter paths the apply pages open.
 */
object RouterConstantV1 {
    object PALMCREDIT {
        /** The credit home the other credit pages open. */
        const val PALM_CREDIT_PAGE_HOME_ACTIVITY = "/credit_score/loan_home_activity"
    }

    object GIANT_OK_CARD {
        const val PAGE_GIANT_MERCHANT_INFO_INPUT = "/credit_score/oc_merchant_info_input_activity"
    }
}
