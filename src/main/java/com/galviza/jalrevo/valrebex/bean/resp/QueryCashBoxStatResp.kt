package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class QueryCashBoxStatResp(val data: CashBoxStat?): CommonResult(){
    /**
     * Both totals are nullable mutable fields, so supply a default when one is missing.
     */
    data class CashBoxStat(var totalMoneyIn:Long?,var totalMoneyOut:Long?)

    /** Money in of the range (data's totalMoneyIn). */
    val totalIn: Long?
        get() = data?.totalMoneyIn

    /** Money out of the range (data's totalMoneyOut). */
    val totalOut: Long?
        get() = data?.totalMoneyOut
}
