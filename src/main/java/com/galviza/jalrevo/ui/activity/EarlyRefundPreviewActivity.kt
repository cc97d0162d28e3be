/*
 * Reuses the core payment preview screen, setting orderType to "36" after the base class has
 * loaded its data.
 */
package com.galviza.jalrevo.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.ui.activity.CorePaymentPreviewActivity

@Route(path = "/main/early_refund_preview")
class EarlyRefundPreviewActivity : CorePaymentPreviewActivity(){
    override fun initData() {
        super.initData()
        orderType = "36"
    }
}
