package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * The audit result of an apply after its contacts step.
 *
 * productType names the business the result belongs to (ConstantParamV1.BUSINESS_TYPE_*);
 * lastOcheckCard1 is true when the check failed and summary then carries the reason.
 */
class AuditResultData(
    val productType: String? = null,
    val lastOcheckCard1: Boolean = false,
    val summary: String? = null,
    val secondaryVerification: SecondaryVerification? = null,
) {
    class SecondaryVerification(
        val directMerge: String? = null,
    )
}
