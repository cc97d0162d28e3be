package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddUserExtraInfoEntryActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddUserExtraInfoEntryActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddUserExtraInfoEntryActivity
        val extras = substitute.intent.extras ?: return
        substitute.scene = extras.getString("scene", substitute.scene)
        substitute.showDialog = extras.getString("showDialog", substitute.showDialog)
    }
}
