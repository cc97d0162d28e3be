/*
 * Shows an inter-bank cash-in order detail on an ARouter-routed screen, keyed by an order id and a
 * transfer type taken from the launch extras. setupView resolves orderId, falling back to the
 * query parameter, and sets up the customer service view with a default listener. processLogic
 * registers an ActivityResultHandler on cashInOrderDetailLiveData. Each onResume sends a
 * CashInOrderDetailRequest into that same live data, so every reload reaches the one observer.
 */
package com.galviza.jalrevo.ui.activity.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityInterBankCashInBinding
import com.galviza.jalrevo.viewmodule.InterBankCashInOrderDetailViewModel
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.callback.ActivityResultHandler
import app.callbacks2.DefaultCustomerServiceListener
import app.home.fetch.CashInOrderDetailRequest
import app.theme.ColorRes2

@Route(path = "/main/interbank_cashin_order_detail")
class InterBankCashInOrderDetailActivity : BaseMvvmActivity<InterBankCashInOrderDetailViewModel>() {

    var binding: MainActivityInterBankCashInBinding? = null


    companion object {
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_TYPE = "transfer_type"
    }

    @JvmField
    @Autowired(name = KEY_ORDER_ID)
    var orderId: String? = null

    /**
     * "60" is the value sent in the request unless injection supplies a "transfer_type" extra;
     * unlike orderId, it has no query-parameter fallback.
     */
    @JvmField
    @Autowired(name = KEY_TYPE)
    var transferType: String? = "60"

    /**
     * Replaces the base status bar setup with the dark background colour resolved against this
     * context, passing true as the second argument.
     */
    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundDark, this), true)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return MainActivityInterBankCashInBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter(KEY_ORDER_ID)
        }
        binding?.mCustomerService?.setRightVisible(false)
        binding?.mCustomerService?.setOnCustomerServiceModelListener(
            DefaultCustomerServiceListener()
        )
    }

    /**
     * onResume sends the request even when orderId is null, handing the null to
     * CashInOrderDetailRequest; returning to this screen fetches the order again.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Reload the order detail each time the page is shown
        AppToolkit.runRequest(model, CashInOrderDetailRequest(orderId, transferType, null), model.cashInOrderDetailLiveData, 0L, false, false, 28)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Registered once here, with this activity as the lifecycle owner, and it handles every
        // response that the onResume requests deliver.
        viewModel.cashInOrderDetailLiveData?.observe(this, ActivityResultHandler(16, this,this))
    }


}
