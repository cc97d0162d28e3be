/*
 * Shows a screen for choosing a default pay method. setupView styles the status bar and wires the
 * first option view to a debounced ClickDispatcher. processLogic starts a status request whose
 * result lands in the view model's payMethodResult. initData passes that result and payMethodError
 * to DefaultPayMethodCallback kinds 0 and 1.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.credit.callback2.ClickDispatcher
import app.credit.callback2.DefaultPayMethodCallback
import app.credit.callback2.SetDefaultPayViewSupplier
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.bean.resp.OcDefaultPayMethodStatusData
import com.galviza.jalrevo.credit.viewmodel.OcSetDefaultPayMethodViewModel
import com.blankj.utilcode.util.BarUtils
import app.lazy.LazyFactory
import app.credit.loan.PayMethodStatusFetcher
import app.resources7.LayoutIds
import app.view.setDebouncedClickListener

@Route(
    path = "/credit_score/oc_set_default_pay_method_activity",
    name = "Credit OC设置默认支付方式页"
)
class OcSetDefaultPayMethodActivity : BaseMvvmActivity<OcSetDefaultPayMethodViewModel>() {

    /**
     * Both option views come lazily from SetDefaultPayViewSupplier by index, so each is looked up
     * on first access; only firstOptionView gets a click listener here.
     */
    val firstOptionView by LazyFactory.create(SetDefaultPayViewSupplier(this, 0))
    val secondOptionView by LazyFactory.create(SetDefaultPayViewSupplier(this, 1))

    var payMethodStatus: OcDefaultPayMethodStatusData? = null

    override fun getLayoutId() = LayoutIds.cs_oc_set_defalult_pay_method_layout

    override fun setupView() {
        super.setupView()
        BarUtils.setStatusBarLightMode(this, true)
        setDebouncedClickListener(ClickDispatcher(this, 6), firstOptionView)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        // Loads the pay method status into payMethodResult
        AppToolkit.runRequest(model, PayMethodStatusFetcher(1, null), model.payMethodResult, 0L, false, false, 28)
    }

    override fun initData() {
        // Observers are bound to this activity as lifecycle owner, so delivery stops once it is
        // destroyed; kind 0 handles the loaded status and kind 1 the error.
        viewModel.payMethodResult.observe(this, DefaultPayMethodCallback(this, this, 0)::invoke)

        viewModel.payMethodError.observe(this, DefaultPayMethodCallback(this, this, 1)::invoke)

    }

    override fun initStatusBar() {
        window.run {
            // 透明状态栏
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Adding and then clearing the translucent flag leaves it off. Together with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, that lets the transparent statusBarColor apply
            // while content is laid out beneath the bar.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }
}
