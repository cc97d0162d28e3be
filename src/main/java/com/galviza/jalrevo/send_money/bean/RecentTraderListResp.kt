package com.galviza.jalrevo.send_money.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The user's recent trading partners, latest first.
 */
class RecentTraderListResp : CommonResult() {
    var data: List<RecentTraderBean>? = null
}
