package com.galviza.jalrevo.credit.ui.activity.okcard

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for OcPromotionActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `OcPromotionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as OcPromotionActivity
        val extras = substitute.intent.extras ?: return
        substitute.imageUrl = extras.getString("extra_data", substitute.imageUrl)
    }
}
