/*
 * One page of history bill entries with its paging counters.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLHistoryBillData(
    val curPage: Int?,
    val list: List<CLHistoryBillDetail>?,
    val pageSize: Int?,
    val total: Long?,
    val totalPage: Int?
)
