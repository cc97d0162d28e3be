package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.CorePaymentExtra
import org.json.JSONArray

/**
 * Description:H5侧唤起的支付预览页
 *
 * The payment preview of an order an H5 page passes. The page opens this route through the page
 * bridge or a link, so every order value arrives as a string extra; the numbers, the coupon flag
 * and the extra fee rows are put back under the same keys with the types the preview reads, and
 * the CorePaymentPreviewActivity flow runs on them. The limit query is skipped for this page
 * (see CorePaymentPreviewActivity.validateAndQueryLimit).
 */
@Route(path = "/core/preview")
class H5CorePreviewActivity : CorePaymentPreviewActivity() {

    override fun initData() {
        intent?.let { readH5Order(it) }
        super.initData()
    }

    private fun readH5Order(intent: Intent) {
        val extras = intent.extras ?: return
        putLong(intent, "mOrderAmount", extras.get("mOrderAmount"))
        putLong(intent, "mPalmCoinsAmount", extras.get("mPalmCoinsAmount"))
        val useCoupon = extras.get("mUseCoupon")
        if (useCoupon is String) {
            intent.putExtra("mUseCoupon", useCoupon.trim().toBoolean())
        }
        val feeRows = extras.get("mExtras")
        if (feeRows is String) {
            parseExtras(feeRows)?.let { intent.putExtra("mExtras", it) }
        }
    }

    /** A string amount ("1250", or "1250.0" from a JSON number) is put back as a Long. */
    private fun putLong(intent: Intent, key: String, value: Any?) {
        if (value is String) {
            val amount = value.trim().toBigDecimalOrNull() ?: return
            intent.putExtra(key, amount.toLong())
        }
    }

    /**
     * The extra fee rows as a JSON array of {"key", "value"} objects (CorePaymentExtra's fields);
     * null when the text is no such array.
     */
    private fun parseExtras(json: String): ArrayList<CorePaymentExtra>? {
        return try {
            val array = JSONArray(json)
            val list = ArrayList<CorePaymentExtra>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                list.add(CorePaymentExtra(item.optString("key"), item.optString("value")))
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
