/*
 * Holds one page of history bill records along with its paging counters.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcHistoryBillListData(
    val curPage: Int?,
    val list: List<OcHistoryBillListDetail>?,
    val pageSize: Int?,
    val total: Long?,
    val totalPage: Int?
)
