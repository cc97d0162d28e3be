/*
 * Screen that sends a quick-bet create-order request as soon as its logic runs. It builds the
 * request from the billerId, businessAmount and customerId injected from the intent, sets it as
 * the live data's pending value, and starts a loading request through the view model. It then
 * observes that live data. processLogic reads the injected fields, so it depends on setupView's
 * ARouter inject having filled them first.
 */
package com.galviza.jalrevo.betting.ui.activity

import android.os.Bundle
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.teller.bean.CreateQucikBettingOrderReq
import com.galviza.jalrevo.teller.databinding.QtActivityBettingQuickBetCreateBinding
import app.betting.requests.CreateQuickBettingOrder

@Route(path = "/quick_teller/betting_quickbet_create")
class BettingQuickBetCreateOrderActivity :
    BaseMvvmVBActivity<BettingDepositViewModel, QtActivityBettingQuickBetCreateBinding>() {
    /**
     * Nullable so the injector's getLongExtra default can be passed in. The injector dereferences
     * it with `!!`, so it must not be set to null before injection.
     */
    @JvmField
    var businessAmount: Long? = 0L

    @JvmField
    var billerId: String = ""

    @JvmField
    var customerId: String = ""
    override fun inflateBinding(): QtActivityBettingQuickBetCreateBinding {
        return QtActivityBettingQuickBetCreateBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel?.let { model ->
            val req = CreateQucikBettingOrderReq(billerId, businessAmount, customerId)
            val liveData = model.createQuickBettingOrderLiveData
            // The request is stored on the live data before the call starts, so observers can see
            // which request the result belongs to.
            liveData.pendingValue = req
            AppToolkit.runLoadingRequest(model, CreateQuickBettingOrder(req, null), liveData, 0L)
        }
        CommonHelpers.observeLiveData(this, viewModel!!.createQuickBettingOrderLiveData, this, {

        }, {

        }, true, null, 224)
    }

    override fun initData() {
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        initStatusBar(
            ContextCompat.getColor(
                this,
                com.galviza.jalrevo.custom_view.R.color.ppColorBackgroundLight
            )
        )
    }
}
