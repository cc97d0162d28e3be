/*
 * One page of bill details with paging counters; the list is mutable.
 */
package com.galviza.jalrevo.credit.bean.rsp

data class OcBillDetailListData(
    val curPage: Int?,
    val list: MutableList<OcBillListDetail>?,
    val pageSize: Int?,
    val total: Long?,
    val totalPage: Int?
)
