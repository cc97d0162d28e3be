package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for BeneficiariesActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `BeneficiariesActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BeneficiariesActivity
        val extras = substitute.intent.extras ?: return
        substitute.categoryId = extras.getString("KEY_CATEGORY_ID", substitute.categoryId)
        substitute.extraType = extras.getString("extra_type", substitute.extraType)
    }
}
