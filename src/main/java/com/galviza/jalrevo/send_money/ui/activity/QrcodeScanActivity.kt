/*
 * Scan screen routed at /qrcode/scan. setupView injects the routed extras. For a VIEW intent,
 * initData takes the text after the qr query parameter of the data URI and URL-decodes it into
 * scanKey. It fills scanTransType from the intent while that field is still 0. It then queues
 * DelayInitRunnable with argument 3 on the UI handler.
 */
package com.galviza.jalrevo.send_money.ui.activity

import logging.Logger2
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.send_money.R
import java.net.URLDecoder
import qrpay.DelayInitRunnable

/**
 *
 * Message: 扫一扫
 */
/**
 * @param orderSourceType 订单来源
 */
@Route(path = "/qrcode/scan")
class QrcodeScanActivity : BaseImmersionActivity() {

    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"


    @JvmField
    @Autowired(name = "SCAN_TRANS_TYPE")
    var scanTransType: Int? = 0
    var scanKey: String? = null

    override fun getLayoutId(): Int {
        return R.layout.sm_qrcode_scan_activity
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        intent?.let {
            if (Intent.ACTION_VIEW == intent.action) {
                val uri = intent.data
                var scanKey: String? = null
                if (uri != null && !TextUtils.isEmpty("qr")) {
                    val url = uri.toString()
                    try {
                        var key = "qr"
                        val at = Regex("[?&]$key=").find(url)?.range?.first?.plus(1) ?: -1
                        if (at >= 0) {
                            // skips the key and the character that follows it
                            val s = url.substring(at + key.length + 1)
                            // Everything up to the end of the URL is decoded, so later parameters
                            // such as &x=1 end up in scanKey too.
                            scanKey = URLDecoder.decode(s, "utf-8")
                        }
                    } catch (e: Exception) {
                        // A malformed percent escape makes decode throw, and scanKey stays null.
                        Logger2.e(TAG, "parseKey: ", e)
                    }
                }
                // Assigned on every VIEW intent, so an intent without a qr parameter sets scanKey
                // to null.
                this.scanKey = scanKey
                if (scanTransType == 0) {
                    scanTransType = intent.getIntExtra("SCAN_TRANS_TYPE", 0)
                }
            }
        }
        val handler: Handler = getUIHandler()
        // The runnable reaches the UI handler only once the decor view runs its posted work.
        window.decorView.post { handler.post(DelayInitRunnable(this, 3)) }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
