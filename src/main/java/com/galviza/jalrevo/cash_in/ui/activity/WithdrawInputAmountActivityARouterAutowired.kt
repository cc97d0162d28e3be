package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for WithdrawInputAmountActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `WithdrawInputAmountActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as WithdrawInputAmountActivity
        val extras = substitute.intent.extras ?: return
        substitute.snNo = extras.getString("sn_no", substitute.snNo)
        substitute.orderSourceType = extras.getString("core_order_source_type", substitute.orderSourceType)
    }
}
