package com.galviza.jalrevo.databundle.ui.activity

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.databinding.QtActivityBuyFlashSaleBinding
import com.galviza.jalrevo.teller.ui.dialog.InputFlashSaleNumberDialog
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.google.gson.Gson
import account.callbacks.CallbackDispatcher
import app.betting.callbacks.PreviewIntentFactory
import app.callback2.TaggedCompleteCallback
import app.databundle.click.BuyFlashSaleClickListener
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import app.util.CommonUtils
import app.view.showContextToast as toast
import common.AppUtils2 as AppUtils

/**
 * Buys one flash-sale bundle: the item comes as JSON in extra_data, the recipient number is asked
 * for in [InputFlashSaleNumberDialog], and a created order goes on to the cashier preview.
 */
@Route(path = "/quick_teller/buy_flash_sale")
class BuyFlashSaleActivity :
    BaseMvvmVBActivity<BuyBundleHomePageKeViewModel, QtActivityBuyFlashSaleBinding>() {

    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    var recommendedItem: RecommendedItem? = null

    private var numberDialog: InputFlashSaleNumberDialog? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun inflateBinding(): QtActivityBuyFlashSaleBinding {
        return QtActivityBuyFlashSaleBinding.inflate(layoutInflater)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        // A missing or unreadable item leaves recommendedItem null; the purchase callback then
        // finishes the screen.
        recommendedItem = try {
            extraData?.takeIf { !TextUtils.isEmpty(it) }
                ?.let { Gson().fromJson(it, RecommendedItem::class.java) }
        } catch (e: Exception) {
            null
        }
        binding?.root?.setOnClickListener(BuyFlashSaleClickListener(this, 1))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.bundleParamsLiveData.observe(this) { onCreateOrderResult(it) }
    }

    override fun initData() {
        if (recommendedItem == null) {
            finish()
            return
        }
        onBuyClick()
    }

    /**
     * Opens the number dialog for the current item; the entered number reaches
     * TaggedCompleteCallback, which places the order.
     */
    fun onBuyClick() {
        val dialog = numberDialog ?: InputFlashSaleNumberDialog(this).also {
            it.setCallback(TaggedCompleteCallback(this, 8))
            numberDialog = it
        }
        dialog.show()
        dialog.updateUi(recommendedItem)
    }

    fun showContextToast(msg: String?) {
        toast(this, msg)
    }

    private fun onCreateOrderResult(state: Any?) {
        when (state) {
            is LoadingState -> {
                showLoadingDialog(true)
                return
            }
            is ErrorResult -> {
                showLoadingDialog(false)
                CallbackDispatcher(this, 24).invoke(state.error)
                return
            }
        }
        showLoadingDialog(false)
        val rsp = (state as? SuccessResult<*>)?.data as? CreateTellerOrderRsp ?: return
        val params = viewModel.bundleParamsLiveData.pendingValue as? DataBundleParams
        if (rsp.isSuccess && rsp.data != null) {
            PreviewIntentFactory(this, 7).apply {
                orderNo = rsp.data.orderNo
                orderAmount = params?.amount ?: 0L
                transType = "34"
                extras = arrayListOf<Parcelable>().apply {
                    add(
                        CoreCashierPaymentExtra(
                            getString(StringResources.qt_biller_name),
                            params?.paymentItem?.billerName ?: ""
                        )
                    )
                    add(
                        CoreCashierPaymentExtra(
                            getString(StringIds.qt_bundle_bills),
                            "${params?.paymentItem?.volume ?: ""}${params?.paymentItem?.volumeUnit ?: ""} - ${params?.paymentItem?.validity ?: ""}"
                        )
                    )
                    add(
                        CoreCashierPaymentExtra(
                            getString(StringResources.qt_recipient_mobile_number),
                            CommonUtils.getValidMobileNumber(params?.mobileNumber) ?: ""
                        )
                    )
                }
                calculationExtInfo = rsp.data.calculationExtInfo
                orderType = "5"
                launch()
            }
            finish()
        } else if (rsp.respCode == "CFRONT_800101") {
            // Continue places the same order again; change reopens the number dialog.
            AppUtils.createDialog(
                this,
                0,
                StringResources.qt_confirm_mobile_information,
                null,
                null,
                null,
                null,
                rsp.respMsg,
                ResourceIds.core_continue,
                null,
                ActionClickListener(6, params, this),
                ResourceIds.core_change,
                null,
                BuyFlashSaleClickListener(this, 0),
                null,
                false,
                0
            )
        } else {
            CallbackDispatcher(this, 24).invoke(rsp.respMsg ?: "")
        }
    }
}
