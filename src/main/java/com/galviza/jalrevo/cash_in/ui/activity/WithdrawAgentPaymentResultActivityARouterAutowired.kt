package com.galviza.jalrevo.cash_in.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for WithdrawAgentPaymentResultActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `WithdrawAgentPaymentResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as WithdrawAgentPaymentResultActivity
        val extras = substitute.intent.extras ?: return
        substitute.payByOrder = extras.getParcelable("extra_data")
    }
}
