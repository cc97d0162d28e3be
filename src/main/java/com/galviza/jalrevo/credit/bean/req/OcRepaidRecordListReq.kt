/*
 * Holds paging parameters for a repaid-record query, the same fields as the repayment-list request
 * but without loanNo; repaymentDateStamp defaults to 0.
 */
package com.galviza.jalrevo.credit.bean.req

class OcRepaidRecordListReq(
    /**
     * 账单编号。首次传0，成功后传上一次的billId
     */
    val billId: Long?,

    /**
     * 操作类型 0所有还款记录  1由分期到分期的还款记录
     */
    val operationType: String?,

    /**
     * 当前页码
     */
    val pageNum: Int?,

    /**
     * 每页分页数量
     */
    val pageSize: Int?,

    /**
     * 还款日期时间戳(用日期转为long型时间戳:2022-02-25
    00:00:00.000 → 1645718400000)
     */
    val repaymentDateStamp: Long? = 0L,
)
