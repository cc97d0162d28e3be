/*
 * Shows the detail of one order, reached through the "/main/palm_safe_detail" route. The order id
 * comes from router injection, with the "orderId" query parameter as a fallback when injection
 * leaves it empty. processLogic sends a detail request whose result is posted to the view model's
 * garriViaLiveData. initData attaches a ResultHandler to that live data, which then receives the
 * result. setupView injects the router fields, colours the status bar and sets up the
 * customer-service component.
 */
package com.galviza.jalrevo.ui.activity.garrivia

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.databinding.MainActivityGarriViaDetailBinding
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.viewmodule.GarriViaViewModel
import app.home.fetch.GarriViaDetailCall
import app.garrivia.ui.GarriViaCustomerServiceListener
import app.theme.ColorRes2

@Route(path = "/main/palm_safe_detail")
class GarriViaDetailActivity: BaseMvvmActivity<GarriViaViewModel>() {

    /**
     * Set by ARouter.inject in setupView; initData replaces it with the query parameter only when
     * it is null or empty.
     */
    @Autowired
    @JvmField
    var orderId: String? = null

    var binding: MainActivityGarriViaDetailBinding? = null

    var result: CommonBeanResult<*>? = null

    override fun initData() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter("orderId")
        }
        // Anything posted to garriViaLiveData goes to ResultHandler; if the live data is null, no
        // observer is attached.
        viewModel.garriViaLiveData?.observe(this, Observer(ResultHandler(13, this, this)))
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        // The inflated binding is kept in the binding field, because setupView reaches the
        // customer-service view through it.
        return MainActivityGarriViaDetailBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        // Loads the order detail and posts it to garriViaLiveData
        AppToolkit.runRequest(model, { GarriViaDetailCall(orderId) }, model.garriViaLiveData, 0L, false, false, 28)
    }

    override fun setupView() {
        super.setupView()
        // Injection must run before any read of orderId, or the field stays null and initData has
        // to rely on the query parameter.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
        binding?.apply {
            modelCustomerService.setRightVisible(false)
            // The listener holds this activity, so customer-service actions can act on the current
            // screen.
            modelCustomerService.setOnCustomerServiceModelListener(GarriViaCustomerServiceListener(this@GarriViaDetailActivity))
        }
    }

    override fun getLayoutId(): Int {
        // No layout resource id is given here; the content view is the binding returned by
        // initViewBinding.
        return 0
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
