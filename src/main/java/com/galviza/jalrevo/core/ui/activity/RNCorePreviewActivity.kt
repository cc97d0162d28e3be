/*
 * Runs the cashier preview flow when it is opened from React Native. Unless the "NativeFlow" extra
 * is true, the preview group is never shown. In that case, once the calculation result arrives, a
 * loading dialog appears and payment is confirmed at once. Payment extras come from a JSON list in
 * the intent, and the page id and sub-transaction type are read from other intent extras.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.cashier.CoreCashierRNPaymentExtra
import app.util.HandlerWrapper

/**
 * Description:RN侧唤起内页支付流程页
 */
@Route(path = "/core/rn_preview")
class RNCorePreviewActivity : CoreCashierPreviewActivity() {

    /**
     * 是否是native流程,默认不是
     */
    private val isNativeFlow by lazy {
        intent.getBooleanExtra("NativeFlow", false)
    }

    /**
     * 非native流程时不显示预览,直接进入支付
     */
    override fun showPreviewGroup() {
        if (isNativeFlow) {
            super.showPreviewGroup()
        }
    }

    override fun showCalcResult(calcResult: CalcOfPaymentMethodResultBean, isReload: Boolean) {
        super.showCalcResult(calcResult, isReload)
        if (!isNativeFlow) {
            showLoadingDialog(true)
            onConfirmPayClick()
        }
    }

    /**
     * Replaces the contents of extrasList instead of appending, clearing an existing list first. A
     * missing "mJSONExtras" leaves the list untouched. Bad JSON or a null parse result is caught
     * and printed, possibly after the list was already cleared.
     */
    override fun parseData(intent: Intent) {
        val extrasStr = intent.getStringExtra("mJSONExtras")
        if (extrasStr != null) {
            try {
                val type = object : TypeToken<ArrayList<CoreCashierRNPaymentExtra>>() {}.type
                val rnExtrasList = HandlerWrapper.getInstance()
                    .fromJsonType(extrasStr, type) as ArrayList<CoreCashierRNPaymentExtra>?
                if (extrasList == null) {
                    extrasList = arrayListOf()
                } else {
                    extrasList!!.clear()
                }
                rnExtrasList!!.forEach { rnExtra ->
                    extrasList?.add(CoreCashierPaymentExtra(
                        rnExtra.key,
                        rnExtra.value,
                        rnExtra.style,
                        rnExtra.subValue,
                        Uri.parse(rnExtra.tagIv ?: "")
                    ))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getPageId(): String {
        return intent?.getStringExtra("mPayeeAccountType")?:""
    }

    override fun getSubTransType(): String {
        return intent?.getStringExtra("mSubTransType") ?: ""
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
