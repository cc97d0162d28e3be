package com.galviza.jalrevo.betting.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for BettingHomeActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `BettingHomeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BettingHomeActivity
        val extras = substitute.intent.extras ?: return
        substitute.billerId = extras.getString("billerId", substitute.billerId) ?: substitute.billerId
        substitute.customerId = extras.getString("customerId", substitute.customerId) ?: substitute.customerId
        substitute.channel = extras.getString("channel", substitute.channel)
    }
}
