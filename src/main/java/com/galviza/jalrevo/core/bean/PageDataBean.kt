/*
 * Generic page of results: item list, BillRsp extData and total, totalPage, curPage and pageSize
 * counters, none nullable in Kotlin.
 */
package com.galviza.jalrevo.core.bean

import com.galviza.jalrevo.core.bean.bill.BillRsp

class PageDataBean<T> (
    @JvmField
    val list: List<T>,
    @JvmField
    val extData: BillRsp.DataBean.ExtDataBean,
    @JvmField
    val total: Int,
    @JvmField
    val totalPage: Int,
    @JvmField
    val curPage: Int,
    @JvmField
    val pageSize: Int
)
