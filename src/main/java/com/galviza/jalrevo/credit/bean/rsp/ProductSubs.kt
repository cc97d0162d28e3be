package com.galviza.jalrevo.credit.bean.rsp

/**
 * @param availableBalance Total Available Limit //临时借贷中表示可用额度
 * @param exampleAmount Example Loan Amount
 * @param exampleLoanDailyAmount Example Loan Amount(single day)
 */
class ProductSubs(
    val accountId: String?,
    val cardNo: String?,
    val gmtCreated: Long?,
    val gmtModified: Long?,
    val id: Int?,

    val installmentSpan: Int?,    // 分期天数
    //借款利率   int
    val interestRate: Double?,    // Borrowing rate
    val maxInstallmentTerm: Int?,
    val maxLoanAmt: Long?,
    //最大还款期限
    val maxLoanDay: Int?,  //  Maximum Borrowing Period
    val minLoanAmt: Long?,
    //借款方式ID  // Borrowing Method ID  5 - 在途获取的是金额 不是天数
    val productSubId: Int?,
    //借款方式名称  //Borrowing Method Name
    val productSubName: String?,
    val singleDays: String?,    // 是否按天分期：单天按天算利息分期
    val availableBalance: Long?,  // Total Available Limit //临时借贷中表示可用额度

    val exampleAmount: Long?,    // 试算金额 Example Loan Amount
    val exampleLoanDailyAmount: Long?    //    Example Loan Amount(day)
)
