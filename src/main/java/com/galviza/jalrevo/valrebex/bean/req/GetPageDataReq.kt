/*
 * Paging request in which pageSize defaults to 10, so only pageNum and planType must be given.
 */
package com.galviza.jalrevo.valrebex.bean.req

class GetPageDataReq(
    /**
     * 当前页
     */
    val pageNum: Int,
    /**
     * 每页大小，默认10
     */
    val pageSize: Int = 10,
    /**
     * 当前的理财状态
     */
    val planType: Int
)
