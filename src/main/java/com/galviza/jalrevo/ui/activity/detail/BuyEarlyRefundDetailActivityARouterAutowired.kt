package com.galviza.jalrevo.ui.activity.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for BuyEarlyRefundDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `BuyEarlyRefundDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BuyEarlyRefundDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
    }
}
