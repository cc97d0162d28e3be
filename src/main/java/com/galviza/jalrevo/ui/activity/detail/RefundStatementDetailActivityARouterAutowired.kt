package com.galviza.jalrevo.ui.activity.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for RefundStatementDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `RefundStatementDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RefundStatementDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
    }
}
