package com.galviza.jalrevo.airtime.ui

import airtime.ListenerDispatcher
import airtime.UssdTopUpClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ResultObserver
import app.bridge.NetworkClients
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.airtime.ui.adapter.USSDRechargeAmountGridAdapter
import com.galviza.jalrevo.airtime.viewmodel.USSDTopUpViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.databinding.QtActivityAirtimeUssdTopUpBinding
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Top-up by USSD without data: pick or type an amount, for this phone (channel 0) or another
 * number (channel 1), and the dialer opens with the USSD code. transType "04" is airtime, any
 * other the data bundle code.
 */
@Route(path = "/airtime/ussd_top_up_route_page")
class USSDTopUpHomeActivity : BaseMvvmVBActivity<USSDTopUpViewModel, QtActivityAirtimeUssdTopUpBinding>() {

    var transType: String = "04"

    // 0 tops up this phone, 1 another number.
    var channelType: Int = 0

    val amountList = ArrayList<Long>()

    val amountAdapter: USSDRechargeAmountGridAdapter by lazy { USSDRechargeAmountGridAdapter() }

    fun getAdapter(): USSDRechargeAmountGridAdapter = amountAdapter

    override fun inflateBinding(): QtActivityAirtimeUssdTopUpBinding {
        val root = layoutInflater.inflate(R.layout.qt_activity_airtime_ussd_top_up, null, false) as LinearLayout
        return QtActivityAirtimeUssdTopUpBinding(
            root,
            root.findViewById<LinearLayout>(R.id.amount_container),
            root.findViewById<RecyclerView>(R.id.rv_package),
            root.findViewById<PpButton>(R.id.home_detail_bottom_btn_view),
            root.findViewById<ModelMobileWithIconInputLayout>(R.id.input_ussd_phone),
            root.findViewById<PpAmountEditText>(R.id.etAmount),
            root.findViewById<LinearLayout>(R.id.error_container),
            root.findViewById<ImageView>(R.id.arrow_icon),
            root.findViewById<LinearLayout>(R.id.llContent),
            root.findViewById<ImageView>(R.id.iv_airtime),
            root.findViewById<LinearLayout>(R.id.phone_container),
            root.findViewById<TextView>(R.id.tv_tip),
            root.findViewById<PpTitleBar>(R.id.view_title_bar),
            root.findViewById<TextView>(R.id.tvTitle),
            root.findViewById<PpAmountEditText>(R.id.etAmount),
            root.findViewById<ModelMobileWithIconInputLayout>(R.id.mobile_input),
            root.findViewById<TextView>(R.id.tvTips)
        )
    }

    override fun setupView() {
        super.setupView()
        transType = intent.getStringExtra("transType") ?: "04"
        val binding = binding ?: return
        binding.viewTitleBar.setBackButtonClickListener { finish() }
        binding.rvPackage.layoutManager = GridLayoutManager(this, 3)
        binding.rvPackage.adapter = amountAdapter
        amountAdapter.setOnItemClickListener(ListenerDispatcher(this, 1))
        binding.homeDetailBottomBtnView.setOnClickListener(UssdTopUpClickListener(this, 0))
        binding.tvTitle.setOnClickListener(UssdTopUpClickListener(this, 1))
        binding.tvTip.setOnClickListener(UssdTopUpClickListener(this, 2))
        switchChannel(channelType)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val liveData = viewModel.ussdResult
        liveData.observe(this, Observer { ResultObserver(this, 17).invoke(it) })
        viewModel.viewModelScope.launch {
            liveData.value = LoadingState
            try {
                liveData.value = SuccessResult(withContext(Dispatchers.IO) {
                    NetworkClients.payApiService.queryBillerUSSDInfo(transType)
                })
            } catch (e: Exception) {
                liveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
            }
        }
    }

    /**
     * Channel 1 asks for the recipient's number; channel 0 dials for this phone.
     */
    fun switchChannel(channel: Int) {
        channelType = channel
        val binding = binding ?: return
        binding.phoneContainer.setVisibleOrGone(channel != 0)
        binding.tvTitle.isSelected = channel == 0
        binding.tvTip.isSelected = channel != 0
    }
}
