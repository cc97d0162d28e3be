package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for GeniexHomePageActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `GeniexHomePageActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GeniexHomePageActivity
        val extras = substitute.intent.extras ?: return
        substitute.mTopUpPhoneNumber = extras.getString("phone_number", substitute.mTopUpPhoneNumber)
    }
}
