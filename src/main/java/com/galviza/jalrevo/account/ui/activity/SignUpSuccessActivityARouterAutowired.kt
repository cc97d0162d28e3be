package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for SignUpSuccessActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `SignUpSuccessActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SignUpSuccessActivity
        val extras = substitute.intent.extras ?: return
        substitute.useCountdown = extras.getBoolean("extra_flag", substitute.useCountdown)
    }
}
