/*
 * Carries a nested Data with one nullable loanProduct on CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLQueryBorrowLoanProductResp(
    val data: Data?
) : CommonResult() {

    /**
     * Nested, so the data parameter's Data means this type, not the package-level Data.
     */
    class Data(val loanProduct: String?)
}
