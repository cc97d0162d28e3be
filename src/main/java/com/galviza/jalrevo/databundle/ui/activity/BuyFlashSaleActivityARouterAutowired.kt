package com.galviza.jalrevo.databundle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for BuyFlashSaleActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `BuyFlashSaleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BuyFlashSaleActivity
        val extras = substitute.intent.extras ?: return
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
    }
}
