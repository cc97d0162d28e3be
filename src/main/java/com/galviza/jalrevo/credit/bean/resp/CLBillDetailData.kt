/*
 * Read-only holder of nullable numeric and text values, except repaymentPlanPOList, which may not
 * be null; as a plain class, it compares by identity and has no copy.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLBillDetailData(
    val bvn: String?,
    val interestRatio: Double?,
    val loanAccount: String?,
    val loanAmount: Long?,
    val loanEndDate: Long?,
    val loanNo: String?,
    val loanStartDate: Long?,
    val name: String?,
    val penaltyRatio: Double?,
    val repaymentDate: Long?,
    val unpaidAmount: Long?,
    val paidInterest: Long?,
    val unpaidInterest: Long?,
    val unpaidPenalty: Long?,
    val paidPenalty: Long?,
    val unpaidPrincipal: Long?,
    val loanDays: Int?,
    val repaymentAmount: Long?,
    val repaymentPlanPOList: List<InsRepaymentPlanDetail>,
    val interestPrompt: String?,
    val discountInterestSum: Long?,
    val outstandingAmount: Long?,
    val termLeft: Int?,
    val largeLoanTerm: Int?,
    val unpaidServiceFee: Long?,
    val paidServiceFee: Long?,
    val serviceFeeRate: Double?,
    val minServiceFee: Long?,
    val maxServiceFee: Long?,
    val totalAmount: Long?,
    val loanType: Int?,
    val extensionSendPrincipal: Long?,
    val extensionRepaymentDate: Long?,
    val sourceLoanNo: String?,
    val paidExtensionServiceFee: Long?,
    val managementFee: Long?,
    val reductionWay: Int?,
    val accountType: Int?,
) {
    /**
     * Compile-time constants, reached through the class name, such as
     * CLBillDetailData.CL_EXTEND_LOAN_BILL, with no instance needed.
     */
    companion object {
        const val CL_EXTEND_LOAN_BILL = 1

        /**
         * Kept distinct from CL_EXTEND_LOAN_BILL so the two values never collide.
         */
        const val CL_NEW_EXTEND_LOAN_BILL = 2
    }
}
