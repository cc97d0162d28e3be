/*
 * Loan number plus a nullable Boolean repay-all flag, so null differs from false.
 */
package com.galviza.jalrevo.credit.bean.other

class CLRepayExtensionBean(val loanNo: String?, val repayAllFlag: Boolean?)
