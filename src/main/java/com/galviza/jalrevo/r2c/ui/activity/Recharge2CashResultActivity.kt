/*
 * Shows the outcome of a recharge-to-cash order and polls its status. setupView injects the routed
 * extras and wires the buttons, and processLogic launches the status loop for orderNo. initData
 * routes view-model results to Recharge2CashCallback, whose detail branch sets orderDetail and so
 * decides whether the loop continues. The exit buttons go back to a home screen still in the back
 * stack, or else to the app home.
 */
package com.galviza.jalrevo.r2c.ui.activity

import com.galviza.jalrevo.core.base.ResultState
import r2c.result.callback.Recharge2CashCallback
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityRecharge2CashResultBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.ColorRes2
import app.util.AppCommonUtils

@Route(path = "/airtime/recharge_2_cash_result")
class Recharge2CashResultActivity :
    BaseMvvmVBActivity<Recharge2CashResultViewModel, QtActivityRecharge2CashResultBinding>() {

    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = null

    @JvmField
    @Autowired(name = "key_fail_message")
    var failMessage: String? = null

    /**
     * Latest order detail; its isRetry flag decides whether the polling loop in processLogic runs
     * again, and while it is null the loop runs only once.
     */
    var orderDetail: R2COrderDetailResp? = null

    /**
     * Wait in milliseconds before each status request, 100 by default.
     */
    var retryDelay: Long = 100

    override fun initData() {
        // The order detail fills the page (Recharge2CashCallback's detail branch keeps it in orderDetail).
        val detailCallback = Recharge2CashCallback(this, this, 0)
        viewModel.resultData?.observe(this) { detailCallback(it as ResultState<*>) }
        viewModel.resultStatus?.observe(this) {
        }
        // The share-PIN USSD number opens the dialer (Recharge2CashCallback's dial branch).
        viewModel.sharePinResult.observe(this) {
            Recharge2CashCallback(this, this, 1).invoke(it as ResultState<*>)
        }
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun inflateBinding(): QtActivityRecharge2CashResultBinding {
        return QtActivityRecharge2CashResultBinding.inflate(layoutInflater)
    }

    /**
     * Builds one order info row with zero minimum height, 16 dp horizontal and 12 dp vertical
     * padding, appends it to llOrderInfo and returns it for further setup.
     */
    fun addInfoRow(type: Int, key: String?, value: String?): OrderResultItemModel {
        val itemModel = OrderResultItemModel(this, type, key, value).apply {
            setMinimumHeight(0)
            setPadding(
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f)
            )
            if (type == 1003) {
                setOnCopyListener { _ -> }
            }
        }
        binding?.llOrderInfo?.addView(itemModel)
        return itemModel
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // The loop runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            // The condition is checked right after each request is started, so it sees whatever
            // orderDetail holds at that moment, not necessarily the answer to this request.
            do {
                delay(retryDelay)
                viewModel.getOrderStatus(orderNo)

            } while (orderDetail?.isRetry == true)
        }
    }

    override fun setupView() {
        super.setupView()
        // Fills orderNo and failMessage from the intent extras through the generated injector.
        ARouter.getInstance().inject(this)
        binding?.tvViewDetail?.setOnClickListener { backToHome(backTargets) }

        binding?.tvBtnAgain?.setOnClickListener {
            backToHome(backTargets)
        }

        // Unlike the other two buttons, this one passes no back-stack targets and so always goes
        // straight to the app home.
        binding?.llViewDetail?.setOnClickListener {
            backToHome()
        }
    }

    /**
     * Returns to the first of [targets] still in the back stack and closes this screen; with none
     * of them there (or none given) it goes to the home screen.
     */
    fun backToHome(targets: List<Class<*>> = emptyList()) {
        for (clazz in targets) {
            if (ActivityUtils.isActivityExistsInStack(clazz)) {
                // Unwind to the first target found in the stack and close this screen; any later
                // targets are not checked.
                ActivityUtils.finishToActivity(clazz as Class<out Activity>, false)
                finish()
                return
            }
        }
        // On this path the method does not finish this screen itself.
        AppCommonUtils.gotoHome(null)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        /**
         * The only back target is Recharge2CashHomeActivity, used by the view-detail and try-again
         * buttons.
         */
        @JvmField
        val backTargets: ArrayList<Class<*>> =
            arrayListOf(Recharge2CashHomeActivity::class.java)
    }
}
