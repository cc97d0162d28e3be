/*
 * Shows the detail of one agent order identified by orderNo, which comes from ARouter injection
 * or, failing that, from the orderNo query parameter of the launching URI. setupView injects the
 * routed fields, colours the status bar and wires the customer service block. initData fills in a
 * missing order number and sets the header logo, and processLogic starts the detail request and
 * observes its LiveData. The request only starts when an order number exists, while the observer
 * is registered in every case.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.callback.ActivityResultHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.teller.bean.AgentOrderDetailRsp
import com.galviza.jalrevo.teller.databinding.QtActivityAgentOrderDetailBinding
import com.galviza.jalrevo.teller.viewmodel.AgentOrderDetailViewModel
import app.resources9.DrawableIds
import teller.flow.AgentOrderDetailCall
import app.teller.AgentOrderCustomerServiceListener
import app.theme.ColorRes2

@Route(path = "/quick_teller/pp_online_agent_detail")
class AgentOrderDetailActivity: BaseMvvmVBActivity<AgentOrderDetailViewModel, QtActivityAgentOrderDetailBinding>() {
    @JvmField
    @Autowired
    var orderNo: String? = null
    
    @JvmField
    @Autowired(name = "extra_type")
    var extraType: String? = null

    @JvmField
    var orderDetail: AgentOrderDetailRsp.DataBean? = null
    @JvmField
    var emptyText = ""
    override fun isForceNoNightMode() = false

    override fun initData() {
        /**
         * intent getOrderNo data
         */
        if (TextUtils.isEmpty(orderNo)) {
            // Only reached when orderNo is null or empty, so a value already injected under the
            // orderNo key takes precedence over the query parameter.
            orderNo = getQueryParameter("orderNo")
        }
        /**
         * 初始化样式
         */
        binding?.modelOrderResultHeader?.setLogoResource(DrawableIds.core_notification)
    }

    override fun inflateBinding(): QtActivityAgentOrderDetailBinding {
        return QtActivityAgentOrderDetailBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        /**
         * load data
         */
        orderNo?.let {
            val model = viewModel
            // The lambda builds an AgentOrderDetailCall for the non-null order number, and
            // orderDetailLiveData is passed as the target, the same LiveData observed on the next
            // line.
            AppToolkit.runLoadingRequest(model, { AgentOrderDetailCall(it) }, model.orderDetailLiveData, 0L)
        }
        viewModel.orderDetailLiveData?.observe(this, Observer(ActivityResultHandler(7, this, this)))
    }

    override fun setupView() {
        super.setupView()
        /**
         * init status bar view
         */
        ARouter.getInstance().inject(this)
        // The second argument is true only when dark mode is off.
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), !isDarkMode())

        binding?.modelOrderResultCustomerService?.run {
            // Hides the right side of the customer service block, and its events go to an
            // AgentOrderCustomerServiceListener bound to this activity.
            setRightVisible(false)
            setOnCustomerServiceModelListener(AgentOrderCustomerServiceListener(this@AgentOrderDetailActivity))
        }
    }

    companion object
}
