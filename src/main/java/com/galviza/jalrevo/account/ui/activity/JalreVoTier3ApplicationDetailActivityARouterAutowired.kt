package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for JalreVoTier3ApplicationDetailActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `JalreVoTier3ApplicationDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as JalreVoTier3ApplicationDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.applyInfoJson = extras.getString("extra_data", substitute.applyInfoJson)
    }
}
