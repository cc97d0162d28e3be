/*
 * Copies the core_order_source_type and SCAN_TRANS_TYPE extras of the launching intent into the
 * matching QrcodeScanActivity fields, and keeps a field's current value when its extra is absent.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QrcodeScanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QrcodeScanActivity
        // If the bundle or the key is missing, the field keeps the value it already held, which
        // starts as "COMMON".
        substitute.orderSourceType =
            substitute.intent.extras?.getString("core_order_source_type", substitute.orderSourceType)
                ?: substitute.orderSourceType
        substitute.scanTransType =
            substitute.intent.getIntExtra("SCAN_TRANS_TYPE", substitute.scanTransType as Int)
    }

}
