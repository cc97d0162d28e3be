package com.galviza.jalrevo.ui.activity.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for InterBankCashInOrderDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `InterBankCashInOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as InterBankCashInOrderDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
        substitute.transferType = extras.getString("transfer_type", substitute.transferType)
    }
}
