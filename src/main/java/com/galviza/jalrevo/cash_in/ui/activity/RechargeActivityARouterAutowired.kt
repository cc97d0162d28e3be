package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for RechargeActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `RechargeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RechargeActivity
        val extras = substitute.intent.extras ?: return
        substitute.fundType = extras.getString("extra_type", substitute.fundType) ?: substitute.fundType
        substitute.title = extras.getString("extra_title", substitute.title)
    }
}
