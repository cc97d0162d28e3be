package com.galviza.jalrevo.cash_in.bean.response

import java.io.Serializable

/**
 * Agents near the user where cash can be withdrawn.
 */
class NearbyAgentsResp {
    var nearbyShopList: List<NearbyShopListBean>? = null

    class NearbyShopListBean : Serializable {
        var networkName: String? = null
        var networkMobile: String? = null
        var accountNo: String? = null
        var transType: String? = null
        var memberId: String? = null
        /** Kilometres from the user. */
        var distance: Double = 0.0
    }
}
