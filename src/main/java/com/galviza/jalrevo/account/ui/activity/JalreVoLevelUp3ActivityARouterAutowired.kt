/*
 * Fills the public fields of JalreVoLevelUp3Activity from its launching intent when the router
 * injects it. Each string field is read from the extras bundle and each boolean through
 * getBooleanExtra, and in both cases the field's current value is the default. A missing extra, or
 * a missing bundle, therefore leaves the field unchanged. Keys differ in style from the field
 * names: jump_source fills jumpSource and ext_business_data fills extBusinessData.
 */
package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JalreVoLevelUp3Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as JalreVoLevelUp3Activity
        substitute.showResultDialog =
            substitute.intent.getBooleanExtra("extra_show_result_dialog", substitute.showResultDialog)
        substitute.extraData1 =
            if (substitute.intent.extras == null) substitute.extraData1 else substitute.intent.extras!!
                .getString("extra_data_1", substitute.extraData1)
        substitute.extraData2 =
            if (substitute.intent.extras == null) substitute.extraData2 else substitute.intent.extras!!
                .getString("extra_data_2", substitute.extraData2)
        substitute.realNameAuth =
            substitute.intent.getBooleanExtra("real_name_auth", substitute.realNameAuth)
        substitute.businessType =
            if (substitute.intent.extras == null) substitute.businessType else substitute.intent.extras!!
                .getString("businessType", substitute.businessType)
        substitute.extBusinessData =
            if (substitute.intent.extras == null) substitute.extBusinessData else substitute.intent.extras!!
                .getString("ext_business_data", substitute.extBusinessData)
        substitute.extCheckXds =
            if (substitute.intent.extras == null) substitute.extCheckXds else substitute.intent.extras!!
                .getString("extCheckXds", substitute.extCheckXds)
        substitute.jumpSource =
            if (substitute.intent.extras == null) substitute.jumpSource else substitute.intent.extras!!
                .getString("jump_source", substitute.jumpSource)
        // This raw value is what setupView later decodes and extends with query parameters.
        substitute.jumpUrl =
            if (substitute.intent.extras == null) substitute.jumpUrl else substitute.intent.extras!!
                .getString("jump_url", substitute.jumpUrl)
        substitute.type =
            if (substitute.intent.extras == null) substitute.type else substitute.intent.extras!!
                .getString("type", substitute.type)
        substitute.both =
            if (substitute.intent.extras == null) substitute.both else substitute.intent.extras!!
                .getString("both", substitute.both)
    }
}
