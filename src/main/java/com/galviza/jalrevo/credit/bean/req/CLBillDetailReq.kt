/*
 * Carries an applyId, a billId and a loanNo, each nullable.
 */
package com.galviza.jalrevo.credit.bean.req

class CLBillDetailReq(val applyId: String?, val billId: Long?, val loanNo: String?)
