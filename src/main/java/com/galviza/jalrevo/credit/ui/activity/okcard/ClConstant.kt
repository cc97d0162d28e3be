package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Cash loan product type and pre-apply operation types.
 */
object ClConstant {
    /** The router's loanProduct for the cash loan. */
    const val PRODUCT_TYPE_CL = ConstantParamV1.BUSINESS_TYPE_CL

    const val CL_PRE_APPLY_OPERATION_TYPE_SUBMIT = "SUBMIT"
}
