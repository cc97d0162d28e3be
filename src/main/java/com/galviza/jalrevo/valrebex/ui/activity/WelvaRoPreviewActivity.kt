/*
 * Shows the fixed-saving order preview on the shared cashier preview screen, changing only the
 * page id it reports.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

/**
 * 定期预览页面
 */
@Route(path = "/manage_money/order_preview_activity")
class WelvaRoPreviewActivity: CoreCashierPreviewActivity() {

    override fun getPageId(): String {
        return "1"
    }

}
