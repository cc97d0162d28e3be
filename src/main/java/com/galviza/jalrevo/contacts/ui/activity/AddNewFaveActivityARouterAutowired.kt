package com.galviza.jalrevo.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddNewFaveActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddNewFaveActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddNewFaveActivity
        val extras = substitute.intent.extras ?: return
        substitute.phone = extras.getString("key_phone", substitute.phone)
        substitute.bindingMemberId = extras.getString("key_binding_memberid", substitute.bindingMemberId)
        substitute.finalSource = extras.getString("key_final_source", substitute.finalSource) ?: substitute.finalSource
    }
}
