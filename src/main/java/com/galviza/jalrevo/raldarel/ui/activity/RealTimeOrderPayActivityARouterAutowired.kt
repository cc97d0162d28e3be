package com.galviza.jalrevo.raldarel.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for RealTimeOrderPayActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `RealTimeOrderPayActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RealTimeOrderPayActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
        substitute.extraAmount = extras.getLong("extra_amount", substitute.extraAmount)
    }
}
