package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddBankCardAccountActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddBankCardAccountActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddBankCardAccountActivity
        val extras = substitute.intent.extras ?: return
        substitute.initialTab = extras.getInt("extra_type", substitute.initialTab)
    }
}
