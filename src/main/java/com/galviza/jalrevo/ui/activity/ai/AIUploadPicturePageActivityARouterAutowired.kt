/*
 * Copies AIUploadPicturePageActivity's intent extras into its fields when ARouter injects it: the
 * parcelable under "extra_data_1" goes into statusData and the int under "extra_data_2" into
 * pageType.
 */
package com.galviza.jalrevo.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean

class `AIUploadPicturePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(targetObject: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = targetObject as AIUploadPicturePageActivity

        substitute.statusData = (targetObject.intent.getParcelableExtra("extra_data_1")
            ) as AIUploadStatusDataBean?
        substitute.pageType = targetObject.intent.getIntExtra(
            "extra_data_2",
            substitute.pageType!!
        )
    }
}
