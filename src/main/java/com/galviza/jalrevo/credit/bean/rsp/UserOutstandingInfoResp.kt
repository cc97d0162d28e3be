/*
 * Groups outstanding-repayment figures for a flexi cash bill and an installment loan into nullable
 * fields, so any value that is absent stays null rather than becoming zero.
 */
package com.galviza.jalrevo.credit.bean.rsp

/**
 * The fields are vals with no defaults, so each must be passed on construction, even if only as
 * null.
 */
class UserOutstandingInfoResp(
    /**
     * 应还流动资金
     */
    val flexiCashBillOutstandingAmount: Long?,
    /**
     * 分期已绑卡卡号
     */
    val installmentLoanCardNo: String?,
    /**
     * 分期账户贷款状态(0-待生效，1-已生效，2-提前结清，3-逾期结清，4-正常结清，5-已逾期)
     */
    val installmentLoanAccountStatus: Int?,
    /**
     * 分期当期应还金额
     */
    val installmentLoanBillOutstandingAmount: Long?,
    /**
     * 分期当前账单日
     */
    val installmentLoanRepaymentDate: Long?,
    /**
     * 分期贷款单号
     */
    val installmentLoanNo: String?,
    /**
     * 手机分期当期账单id
     */
    val installmentLoanBillId: Long?,
)
