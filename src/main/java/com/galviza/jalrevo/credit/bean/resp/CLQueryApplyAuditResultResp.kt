package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Data resolves to the package-level class, not CLQueryBorrowLoanProductResp.Data.
 */
class CLQueryApplyAuditResultResp(
    val data: Data?
) : CommonResult()

/**
 * The audit result of an apply: the details of the checks that did not pass.
 */
data class Data(
    val ngReturnResultDetailList: List<NgReturnResultDetail>?
)

/**
 * One check that did not pass: which check it is ([itemType]) and the text the user is shown
 * ([resultDesc]).
 */
data class NgReturnResultDetail(
    val itemType: String?,
    val resultDesc: String?
)
