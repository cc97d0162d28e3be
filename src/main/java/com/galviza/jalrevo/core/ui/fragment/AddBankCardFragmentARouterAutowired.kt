package com.galviza.jalrevo.core.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AddBankCardFragment, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AddBankCardFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AddBankCardFragment
        val extras = substitute.arguments ?: return
        substitute.titleLine1 = extras.getString("titleLine1", substitute.titleLine1)
        substitute.titleLine2 = extras.getString("titleLine2", substitute.titleLine2)
        substitute.realNameAuth = extras.getBoolean("real_name_auth", substitute.realNameAuth)
        substitute.extraData1 = extras.getString("extra_data_1", substitute.extraData1) ?: substitute.extraData1
        substitute.meBindBankCard = extras.getBoolean("me_bind_bank_card", substitute.meBindBankCard)
        substitute.mBindBankCardReq = extras.getParcelable("extra_data")
    }
}
