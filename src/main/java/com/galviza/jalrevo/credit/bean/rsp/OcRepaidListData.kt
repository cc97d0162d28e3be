/*
 * Holds one page of repaid records with its paging counts; the list and each of its entries may be
 * null.
 */
package com.galviza.jalrevo.credit.bean.rsp

class OcRepaidListData(
    val curPage: Int?,//当前页
    val list: List<OcRepaidListDetail?>?,
    val pageSize: Int?,//每页条数
    val total: Long?,//总条数
    val totalPage: Int?,//总页数
)
