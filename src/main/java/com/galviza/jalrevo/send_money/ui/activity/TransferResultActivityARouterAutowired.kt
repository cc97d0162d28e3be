package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for TransferResultActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `TransferResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TransferResultActivity
        val extras = substitute.intent.extras ?: return
        substitute.payOrderData = extras.getParcelable("extra_data")
    }
}
