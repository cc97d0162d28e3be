/*
 * Hosts the betting withdraw flow, reading billerId, customerId, channel and a ChannelDataItemBean
 * from the launching intent. It passes them to the shared BillPaymentHomeViewModel and, on a fresh
 * start, to a BettingWithdrawHomeFragment as arguments. ARouter injection fills the fields in
 * setupView. applyIntent then reassigns billerId, customerId and channelItem from the intent in
 * processLogic and again in onNewIntent. channel is set only by injection.
 */
package com.galviza.jalrevo.betting.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.databinding.QtActivityBettingWithdrawHomeBinding
import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import me.jessyan.autosize.internal.CancelAdapt
import app.resources2.ViewIds

@Route(path = "/quick_teller/betting_withdraw_home")
class BettingWithdrawHomeActivity :
    BaseBillerActivity<BettingWithDrawViewModel, QtActivityBettingWithdrawHomeBinding>(), CancelAdapt {
    var billerId = ""
    var customerId = ""
    var channelItem: ChannelDataItemBean? = null

    /**
     * A plain field is exposed so the generated injector can assign it directly.
     */
    @JvmField
    var channel: String? = null
    private val billPaymentViewModel by viewModels<BillPaymentHomeViewModel>()
    /**
     * A re-delivered intent updates the fields and the view model's channelData, but it does not
     * rebuild the fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyIntent(intent)
    }

    override fun inflateBinding(): QtActivityBettingWithdrawHomeBinding =
        QtActivityBettingWithdrawHomeBinding.inflate(layoutInflater)

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        applyIntent(intent)
        // A null channel is published to the view model as an empty string.
        billPaymentViewModel.channel.value = channel.orEmpty()
        // After recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            val fragment = BettingWithdrawHomeFragment()
            val bundle = Bundle()
            bundle.putString("billerId", billerId)
            bundle.putString("customerId", customerId)
            bundle.putParcelable("billpayment_data", channelItem)
            // The channel key is left out when there is no channel, so the fragment sees it as
            // absent rather than as null.
            if (channel != null) {
                bundle.putString("channel", channel)
            }
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commit()
        }
        binding?.run {
            titleBar.backImageView?.setOnClickListener { finish() }
        }
    }

    /**
     * Unlike the injector, this resets billerId and customerId to "" when their extras are
     * missing, overwriting injected values.
     */
    private fun applyIntent(intent: Intent?) {
        billerId = intent?.getStringExtra("billerId") ?: ""
        channelItem = intent?.getParcelableExtra("billpayment_data")
        customerId = intent?.getStringExtra("customerId") ?: ""

        // A passed bean wins. Otherwise a bean is built from the IDs, for example billerId "B1"
        // with customerId "C9". If both are empty or absent, channelData is left untouched.
        channelItem?.let {
            billPaymentViewModel.channelData.value = it
        } ?: if (!TextUtils.isEmpty(billerId)) {
            billPaymentViewModel.channelData.value = ChannelDataItemBean().apply {
                billerId = this@BettingWithdrawHomeActivity.billerId
                customerId = this@BettingWithdrawHomeActivity.customerId
            }
        } else null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
