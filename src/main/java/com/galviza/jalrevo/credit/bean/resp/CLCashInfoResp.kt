package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLCashInfoResp(
    val data: CLCashInfoData?
) : CommonResult() {

    /**
     * cashMinInterestRate is the lowest daily rate as a decimal string, e.g. "0.001" for 0.1%.
     */
    class CLCashInfoData(
        val cashMinInterestRate: String?
    )
}
