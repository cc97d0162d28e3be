/*
 * When ARouter injection runs on an AISelectPicturePageActivity, as its setupView does, this
 * copies three routed intent extras into its @Autowired fields under the same keys.
 */
package com.galviza.jalrevo.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AISelectPicturePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AISelectPicturePageActivity
        substitute.selectedModel = substitute.intent.getParcelableExtra("extra_data")
        // The field's current value, 0 unless set earlier, is used when the intent lacks
        // "extra_data_2".
        substitute.creationTimes =
            substitute.intent.getIntExtra("extra_data_2", substitute.creationTimes!!)
        substitute.aiBizInfo = if (null == substitute.intent.extras) substitute.aiBizInfo else substitute.intent.extras!!.getString("key_ai_biz_info", substitute.aiBizInfo)
    }
}
