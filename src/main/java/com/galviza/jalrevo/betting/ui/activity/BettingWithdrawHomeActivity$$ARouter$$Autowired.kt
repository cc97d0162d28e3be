/*
 * Copies intent extras into a BettingWithdrawHomeActivity when ARouter injects it, after first
 * looking up the SerializationService. For the three string fields, a missing or null extra leaves
 * the field at its current value. channelItem is replaced outright by the billpayment_data
 * parcelable, so it becomes null when that extra is absent.
 */
package com.galviza.jalrevo.betting.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BettingWithdrawHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any other target type.
        val substitute = target as BettingWithdrawHomeActivity
        substitute.run {
            billerId = intent.extras?.getString("billerId", billerId) ?: billerId
            customerId = intent.extras?.getString("customerId", customerId) ?: customerId
            channelItem = intent.getParcelableExtra("billpayment_data")
            // channel keeps its prior value, which starts as null, when the extra is missing.
            channel =
                intent.extras?.getString("channel", channel) ?: channel
        }
    }
}
