package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for PayShopTradeRecordDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `PayShopTradeRecordDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PayShopTradeRecordDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderId = extras.getString("orderId", substitute.orderId)
    }
}
