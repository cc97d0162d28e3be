package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Data resolves to the package-level class, not CLQueryBorrowLoanProductResp.Data.
 */
class CLQueryApplyAuditResultResp(
    val data: Data?
) : CommonResult()
