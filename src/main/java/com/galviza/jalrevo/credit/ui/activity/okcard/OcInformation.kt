package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

/**
 * The card account's state as the apply pages keep it: its main order and the apply's route list.
 */
class OcInformation(
    val mainOrder: MainOrder? = null,
    val routeInfoList: List<OcRouterDetail>? = null,
) {
    class MainOrder(
        val orderNo: String? = null,
        val orderStatus: Int? = null,
    )
}
