package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcSignStatusResp(
    val data: OcSignStatusData?
) : CommonResult() {
    /** The user's bound bank cards; the account opens with the first one's number. */
    val bankCardList: List<BankCard>? = null

    /** The card number to open with when no bound card is listed. */
    val cardNo: String? = null

    class BankCard(
        val cardNo: String? = null
    )
}
