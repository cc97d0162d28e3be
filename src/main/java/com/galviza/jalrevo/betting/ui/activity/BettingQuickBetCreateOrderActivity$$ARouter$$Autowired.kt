/*
 * Copies the launch intent's extras into a BettingQuickBetCreateOrderActivity when ARouter injects
 * it. Each field keeps its current value when its key is missing. The string fields also keep it
 * when the intent has no extras bundle at all.
 */
package com.galviza.jalrevo.betting.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BettingQuickBetCreateOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BettingQuickBetCreateOrderActivity
        substitute.billerId = substitute.intent.extras?.getString("billerId", substitute.billerId)
            ?: substitute.billerId
        substitute.customerId =
            substitute.intent.extras?.getString("customerId", substitute.customerId)
                ?: substitute.customerId
        // getLongExtra only finds a value stored as a long, so the amount must be passed as a Long
        // extra. The `!!` requires businessAmount to be non-null before injection; it starts at
        // 0L.
        substitute.businessAmount =
            substitute.intent.getLongExtra("businessAmount", substitute.businessAmount!!)
    }
}
