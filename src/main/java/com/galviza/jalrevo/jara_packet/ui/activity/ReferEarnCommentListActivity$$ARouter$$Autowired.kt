/*
 * Copies the intent extras "extra_data" and "extra_data_2" into the comment list activity's fields
 * when ARouter injects it.
 */
package com.galviza.jalrevo.jara_packet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReferEarnCommentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReferEarnCommentListActivity
        // Here and below, getString falls back to the field's current value when the key is
        // missing or maps to null, and the elvis covers a null extras bundle, so neither field is
        // ever set to null.
        substitute.extraData = substitute.intent.extras?.getString("extra_data", substitute.extraData) ?: substitute.extraData
        substitute.extraData2 = substitute.intent.extras?.getString("extra_data_2", substitute.extraData2) ?: substitute.extraData2
    }
}
