package com.galviza.jalrevo.credit.bean.rsp

/**
 * @desc 全部账单 data
 */
class OcAllBillListData(
    val currentBillList: List<AllBillDetail>?,
    val featureBillList: List<AllBillDetail>?,
    val outstandingAmount: Long?,
    val overdueBillList: List<AllBillDetail>?,
    val unpaidPenalty: Long?,
    val unpaidPrincipal: Long?
)
