package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AgentOrderDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AgentOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AgentOrderDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo)
        substitute.extraType = extras.getString("extra_type", substitute.extraType)
    }
}
