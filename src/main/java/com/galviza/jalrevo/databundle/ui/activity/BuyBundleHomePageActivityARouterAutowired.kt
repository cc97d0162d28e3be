package com.galviza.jalrevo.databundle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for BuyBundleHomePageActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `BuyBundleHomePageActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BuyBundleHomePageActivity
        val extras = substitute.intent.extras ?: return
        substitute.phoneNumber = extras.getString("phone_number", substitute.phoneNumber)
        substitute.couponCode = extras.getString("couponCode", substitute.couponCode)
        substitute.channel = extras.getString("channel", substitute.channel)
        substitute.operatorCode = extras.getString("operatorCode", substitute.operatorCode)
    }
}
