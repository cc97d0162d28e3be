package com.galviza.jalrevo.ui.activity.garrivia

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for GarriViaScanFaceActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `GarriViaScanFaceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GarriViaScanFaceActivity
        val extras = substitute.intent.extras ?: return
        substitute.scanType = extras.getInt("extra_type", substitute.scanType)
        substitute.businessData = extras.getString("business_data", substitute.businessData)
        substitute.extraFlag = extras.getString("extra_flag", substitute.extraFlag)
        substitute.isDirectFlow = extras.getBoolean("extra_data", substitute.isDirectFlow)
    }
}
