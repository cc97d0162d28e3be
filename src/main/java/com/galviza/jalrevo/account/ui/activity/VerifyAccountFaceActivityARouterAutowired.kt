package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for VerifyAccountFaceActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `VerifyAccountFaceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as VerifyAccountFaceActivity
        val extras = substitute.intent.extras ?: return
        substitute.securityFlowInfo = extras.getParcelable("_security_flow_info")
    }
}
