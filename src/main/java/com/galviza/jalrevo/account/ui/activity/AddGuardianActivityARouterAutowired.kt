package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddGuardianActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddGuardianActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddGuardianActivity
        val extras = substitute.intent.extras ?: return
        substitute.authToken = extras.getString("_token", substitute.authToken)
        substitute.extraType = extras.getInt("extra_type", substitute.extraType)
        substitute.extraTitle = extras.getString("extra_title", substitute.extraTitle)
        substitute.extraMessage = extras.getString("extra_message", substitute.extraMessage)
    }
}
