package com.galviza.jalrevo.teller.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for EditBeneficiaryActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `EditBeneficiaryActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as EditBeneficiaryActivity
        val extras = substitute.intent.extras ?: return
        substitute.editable = extras.getInt("key_editable", substitute.editable)
        substitute.type = extras.getString("extra_type", substitute.type) ?: substitute.type
        substitute.contact = extras.getParcelable("business_data")
    }
}
