package com.galviza.jalrevo.credit.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for PayShopHomeActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `PayShopHomeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PayShopHomeActivity
        val extras = substitute.intent.extras ?: return
        if (extras.containsKey("extra_type")) substitute.entryType = extras.getInt("extra_type")
    }
}
