package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddNewBankAccountActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddNewBankAccountActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddNewBankAccountActivity
        val extras = substitute.intent.extras ?: return
        substitute.extraData1 = extras.getString("extra_data_1", substitute.extraData1)
    }
}
