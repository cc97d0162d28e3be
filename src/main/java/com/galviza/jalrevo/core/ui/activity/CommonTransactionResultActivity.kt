/*
 * Shows the final state of a transaction. setupView first has ARouter fill the three launch
 * fields, then writes the formatted amount, picks a status text and icon for the header view, and
 * posts a redirection event. Status "1" means success, "2" means failure, and anything else,
 * including a missing value, means processing. The back arrow, the system back action and the
 * complete button all just close the page.
 */
package com.galviza.jalrevo.core.ui.activity

import app.orderresult.iconHelper
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreActivityCommonTransactionResultBinding
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import app.orderresult.successIcon
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils

/**
 * 通用的交易结果页面
 */
@Route(path = "/core/common_transaction_result", name = "通用交易结果页面")
class CommonTransactionResultActivity :
    BaseMvvmVBActivity<BaseViewModel, CoreActivityCommonTransactionResultBinding>() {
    /**
     * Status code taken from the "pay_result_data" extra. It is compared as text and is never
     * parsed.
     */
    @JvmField
    var payResultData: String? = null

    /**
     * Stays 0 when the "orderAmount" extra is missing. The injector reads it with !! as its
     * fallback, so it must not be set to null before injection.
     */
    @JvmField
    var orderAmount: Long? = 0

    @JvmField
    var transType: String? = null


    override fun inflateBinding(): CoreActivityCommonTransactionResultBinding {
        return CoreActivityCommonTransactionResultBinding.inflate(layoutInflater)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(bundle: Bundle?) {

    }

    override fun setupView() {
        super.setupView()
        // Injection must come before the reads below. Otherwise the fields still hold their
        // defaults and the page shows processing with a zero amount.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        binding?.titleBar?.backImageView?.setOnClickListener {
            onBackPressed()
        }
        binding?.tvCompleteBtn?.setOnClickListener {
            finish()
        }
        binding?.modelResultHeaderView?.setResultAmount(CommonUtils.formatCurrency(orderAmount ?: 0L, true))
        val orderStatus = payResultData ?: ""
        // For example, an extra of "2" takes the failure branch, while "02" or a null value falls
        // through to processing.
        if (orderStatus == 1.toString()) {
            //成功
            binding?.modelResultHeaderView?.setOrderStatusResId(ResourceIds.core_successful)
            binding?.modelResultHeaderView?.setResultIcon(TransactionResultHeaderModel.iconHelper.successIcon(this))
        } else if (orderStatus == 2.toString()) {
            //失败
            binding?.modelResultHeaderView?.setOrderStatusText(getString(ResourceIds.core_transaction_failed))
            binding?.modelResultHeaderView?.setResultIcon(TransactionResultHeaderModel.iconHelper.failIcon(this))
        } else {
            //处理中
            binding?.modelResultHeaderView?.setOrderStatusText(getString(com.galviza.jalrevo.custom_view.R.string.cv_processing))
            binding?.modelResultHeaderView?.setResultIcon(TransactionResultHeaderModel.iconHelper.processingIcon(this))
        }
        // Posted on every visit, whatever the status turns out to be.
        CommonUtils.postEventWithContent("TRANSACTION_PAGE_REDIRECTION_SUCCESSFUL", "", null)
    }

    override fun initData() {

    }

    companion object {
        const val INITIAL_RESULT_CODE = 0
    }

    /**
     * Back closes the page the same way as the complete button, without running the default back
     * handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
