package com.galviza.jalrevo.airtime.ui

import airtime.ConfirmDownTimeClickListener
import airtime.ConfirmDowntimeResultHandler
import airtime.topup.api.queryPaymentMethod
import airtime.topup.api.updatePaymentMethod as requestPaymentMethodUpdate
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.theme.ColorRes2
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeDownTimeOrderBean
import com.galviza.jalrevo.airtime.bean.req.AirtimeDownTimeOrderUpdateReq
import com.galviza.jalrevo.airtime.viewmodel.AirTimeDownTimeViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityConfirmDowntimeOrderBinding
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.teller.R as TellerR

/**
 * Confirms an airtime order placed while the provider is down (route extra "extra_data", the
 * order): shows the order, offers the credit line (account type 28, pay type 18) and the balance
 * (account type 1, pay type 1) to pay with, and after the PIN check (request 100) updates the
 * order's payment method; the result page follows from ConfirmDowntimeResultHandler.
 */
@Route(path = "/airtime/down_time_top_up_airtime")
class ConfirmAirtimeDownTimeActivity :
    BaseMvvmVBActivity<AirTimeDownTimeViewModel, QtAirtimeActivityConfirmDowntimeOrderBinding>() {

    @JvmField
    var order: AirtimeDownTimeOrderBean? = null

    /** Account type of the chosen payment method; 1 (balance) until another one is chosen. */
    @JvmField
    var selectedAccountType: Int = 1

    /** Pay type sent with the order update; 1 (balance) until another one is chosen. */
    @JvmField
    var selectedPayType: Int = 1

    override fun inflateBinding(): QtAirtimeActivityConfirmDowntimeOrderBinding =
        QtAirtimeActivityConfirmDowntimeOrderBinding.inflate(layoutInflater)

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this), !isDarkMode())
    }

    override fun setupView() {
        super.setupView()
        order = intent.getSerializableExtra("extra_data") as? AirtimeDownTimeOrderBean
        binding?.layoutCreditLimit?.setOnClickListener(ConfirmDownTimeClickListener(this, 0))
        binding?.layoutBalance?.setOnClickListener(ConfirmDownTimeClickListener(this, 1))
        binding?.btnCancel?.setOnClickListener(ConfirmDownTimeClickListener(this, 2))
        binding?.btnConfirm?.setOnClickListener(ConfirmDownTimeClickListener(this, 3))
    }

    override fun initData() {
        super.initData()
        val model = viewModel ?: return
        val paymentHandler = ConfirmDowntimeResultHandler(this, this, 0)
        model.paymentMethodResult.observe(this, Observer { paymentHandler.invoke(it) })
        val updateHandler = ConfirmDowntimeResultHandler(this, this, 1)
        model.orderUpdateResult.observe(this, Observer { updateHandler.invoke(it) })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val current = order ?: return
        binding?.tvAmount?.text = CommonUtils.formatAmount(current.amount, false)
        binding?.itemsLayout?.apply {
            current.mobileNo?.takeIf { it.isNotEmpty() }?.let {
                addView(OrderResultItemModel(this@ConfirmAirtimeDownTimeActivity, CoreR.string.core_recipient_mobile, CommonUtils.localPhoneNumber(it)))
            }
            (current.billerName ?: current.network)?.takeIf { it.isNotEmpty() }?.let {
                addView(OrderResultItemModel(this@ConfirmAirtimeDownTimeActivity, TellerR.string.qt_airtime_biller, it))
            }
        }
        updatePaymentMethod(selectedAccountType, selectedPayType)
        val model = viewModel ?: return
        AppToolkit.runLoadingRequest(model, { queryPaymentMethod() }, model.paymentMethodResult, 0L)
    }

    /**
     * Makes the given account the payment method and marks it as chosen.
     */
    fun updatePaymentMethod(accountType: Int, payType: Int) {
        selectedAccountType = accountType
        selectedPayType = payType
        binding?.ivCreditLimitCheck?.isSelected = accountType == 28
        binding?.ivBalanceCheck?.isSelected = accountType == 1
    }

    /**
     * The user's pick of a payment method.
     */
    fun applySelection(accountType: Int, payType: Int) {
        updatePaymentMethod(accountType, payType)
    }

    /**
     * A passed PIN check (request 100) sends the payment method update of the order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 100 || resultCode != RESULT_OK) return
        val model = viewModel ?: return
        val req = AirtimeDownTimeOrderUpdateReq().apply {
            orderNo = order?.orderNo
            payType = selectedPayType
        }
        AppToolkit.runLoadingRequest(model, { requestPaymentMethodUpdate(req) }, model.orderUpdateResult, 0L)
    }
}
