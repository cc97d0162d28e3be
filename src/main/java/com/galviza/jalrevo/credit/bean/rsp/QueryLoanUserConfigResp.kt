/*
 * Extends CommonResult with a nullable QueryLoanUserConfigBean as its data.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryLoanUserConfigResp(val data: QueryLoanUserConfigBean?): CommonResult()
