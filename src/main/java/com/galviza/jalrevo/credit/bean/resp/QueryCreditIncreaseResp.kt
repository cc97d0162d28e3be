/*
 * A response that carries credit-adjustment eligibility in a nested data class. The data property
 * and both nested fields are nullable and mutable.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * 查询调额次数
 */
class QueryCreditIncreaseResp(
    var data: QueryCreditIncreaseData?
) : CommonResult() {

    /**
     * Because this class is nested, its payload type is referenced as
     * QueryCreditIncreaseResp.QueryCreditIncreaseData.
     */
    class QueryCreditIncreaseData(
        /**
         * 是否可申请调额  true 可以申请，false:可能已经申请，或者有欠款
         */
        var result: Boolean?,
        /**
         * 	剩余多少次可申请调额
         */
        var residueApplyNumber: Int?
    )
}
