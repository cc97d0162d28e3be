/*
 * Splits overdue bills into two nullable lists, VelleLix details and OkCard details.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcClOverdueBillData(
    val overdueListVelleLix: List<OverdueVelleLixDetail>?,
    val overdueListOkCard: List<OverdueOkCardDetail>?,
)
