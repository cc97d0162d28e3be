package com.galviza.jalrevo.core.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddBankCardFragmentV2, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddBankCardFragmentV2$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddBankCardFragmentV2
        val extras = substitute.arguments ?: return
        substitute.extraDataText = extras.getString("extra_data_1", substitute.extraDataText)
        substitute.isRealNameAuth = extras.getBoolean("real_name_auth", substitute.isRealNameAuth)
        substitute.isMeBindBankCard = extras.getBoolean("me_bind_bank_card", substitute.isMeBindBankCard)
        if (extras.containsKey("business_type")) substitute.businessType = extras.getLong("business_type")
        if (extras.containsKey("extra_entry_type")) substitute.entryType = extras.getLong("extra_entry_type")
        substitute.bindCardReq = extras.getParcelable("extra_data")
    }
}
