package com.galviza.jalrevo.send_money.ui.activity.splitbill

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for AABillSelectUserActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `AABillSelectUserActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AABillSelectUserActivity
        val extras = substitute.intent.extras ?: return
        substitute.groupName = extras.getString("groupName", substitute.groupName)
    }
}
