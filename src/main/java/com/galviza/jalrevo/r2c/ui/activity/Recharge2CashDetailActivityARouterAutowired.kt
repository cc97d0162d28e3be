package com.galviza.jalrevo.r2c.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for Recharge2CashDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `Recharge2CashDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as Recharge2CashDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo)
    }
}
