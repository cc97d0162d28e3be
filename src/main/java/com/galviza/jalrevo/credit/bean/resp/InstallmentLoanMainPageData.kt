/*
 * Groups apply status, remaining time, card details, current repayment detail and loan config.
 * Every field defaults to null except ifJointDebit, which defaults to 0 yet stays nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class InstallmentLoanMainPageData(
        val applyStatus:Int? = null,
        val remainingDays:Int? = null,
        val remainingDate:Long? = null,
        val cardNo:String? = null,
        val installmentLoanCardInfo:InstallmentLoanCardInfo? = null,
        val currentRepaymentDetail:CurrentRepaymentDetail? = null,
        val loanConfig:LoanConfig? = null,
        val accountPrompt:String? = null,
        val ifJointDebit: Int? = 0,
)
