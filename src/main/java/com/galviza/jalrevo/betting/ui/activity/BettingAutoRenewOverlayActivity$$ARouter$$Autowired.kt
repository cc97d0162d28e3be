/*
 * Copies the "orderNo" and "extra_data" string extras from the launching intent onto a
 * BettingAutoRenewOverlayActivity when ARouter injection runs; each field keeps its current value
 * when the intent, its extras or that key is missing.
 */
package com.galviza.jalrevo.betting.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BettingAutoRenewOverlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as BettingAutoRenewOverlayActivity
        target.orderNo = target.intent?.extras?.getString("orderNo", target.orderNo)?: target.orderNo
        target.extraData = target.intent?.extras?.getString("extra_data", target.extraData)?: target.extraData

    }
}
