/*
 * Injects PPRNDynamicModuleInstallActivity's fields from its launching Intent for ARouter. inject
 * first fetches the SerializationService. It then copies the "rn_module_name" string and the
 * "rn_key_params" Parcelable into the activity.
 */
package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PPRNDynamicModuleInstallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PPRNDynamicModuleInstallActivity = `object` as PPRNDynamicModuleInstallActivity
        // moduleName keeps its current value when the intent has no extras or lacks the key, but
        // keyParams is overwritten and becomes null when its extra is absent.
        substitute.moduleName = if (substitute.getIntent().getExtras() == null) substitute.moduleName else substitute.getIntent().getExtras()!!.getString("rn_module_name", substitute.moduleName)
        substitute.keyParams = substitute.getIntent().getParcelableExtra("rn_key_params")
    }
}
