package com.galviza.jalrevo.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route extras into the activity's fields.
 */
class `LinkFaveNoticeListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Keeps the current memberId when the extras bundle is missing or holds no string under
     * memberId.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LinkFaveNoticeListActivity
        substitute.memberId = substitute.intent.extras?.getString("memberId", substitute.memberId) ?: substitute.memberId
    }
}
