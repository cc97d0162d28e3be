package com.galviza.jalrevo.databundle.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.executor.CommonHelpers
import app.airtime.AirtimeServiceHolder
import app.databundle.click.DataBundleAutoRenewClickListener
import app.resources2.LayoutRes
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.rsp.AutoRenewTaskBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.databundle.viewmodel.DataBundleHomeViewModel
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.teller.R as TellerR

/**
 * Status of a data bundle auto-renew task (route extra "extra_sub_id", the task id): loads the
 * task detail and lists its provider, recipient, plan, price and frequency. The complete button
 * closes the page; when the task asks for push guidance, the notify button opens the notification
 * settings first.
 */
@Route(path = "/databundle/auto_renew_task_status")
class DataBundleAutoRenewTaskStatusActivity : BaseMvvmActivity<DataBundleHomeViewModel>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /** Filled from the "extra_sub_id" extra; without it no task is queried. */
    @JvmField
    var subId: String? = null

    override fun getLayoutId(): Int = LayoutRes.qt_activity_auto_renew_task_status

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this), !isDarkMode())
    }

    override fun setupView() {
        super.setupView()
        subId = intent.getStringExtra("extra_sub_id") ?: subId
        findViewById<View>(TellerR.id.tvComplete).setOnClickListener(DataBundleAutoRenewClickListener(this, 0))
        findViewById<View>(TellerR.id.tvEnableNotify).setOnClickListener(DataBundleAutoRenewClickListener(this, 1))
    }

    override fun initData() {
        super.initData()
        val model = viewModel ?: return
        CommonHelpers.observeLiveData(this, model.autoRenewTaskStatusLiveData, this, { result: Any? ->
            showTask((result as? CommonBeanResult<*>)?.data as? AutoRenewTaskBean)
        }, null, false, null, 40)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        StatisticsUtil.getInstance().trackView("DataAutoRenewResultPage")
        val id = subId?.takeIf { it.isNotEmpty() } ?: return
        val model = viewModel ?: return
        AppToolkit.runRequest(model, { AirtimeServiceHolder.getService().getAutoRenewTaskStatusDetail(id) },
            model.autoRenewTaskStatusLiveData, 0L, true, true, 0)
    }

    /**
     * Lists the task's rows; a row whose value is missing or empty is left out.
     */
    fun showTask(task: AutoRenewTaskBean?) {
        task ?: return
        val detail = findViewById<LinearLayout>(TellerR.id.detail_layout)
        task.billerName?.takeIf { it.isNotEmpty() }?.let {
            detail.addView(OrderResultItemModel(this, TellerR.string.qt_bill_provider, it))
        }
        task.phone?.takeIf { it.isNotEmpty() }?.let {
            detail.addView(OrderResultItemModel(this, CoreR.string.core_recipient_mobile, CommonUtils.localPhoneNumber(it)))
        }
        task.renewItem?.takeIf { it.isNotEmpty() }?.let {
            detail.addView(OrderResultItemModel(this, TellerR.string.qt_bundle_details, it))
        }
        task.renewPrice?.let {
            detail.addView(OrderResultItemModel(this, TellerR.string.qt_amount, CommonUtils.formatAmount(it, false)))
        }
        (task.frequencyRemark?.takeIf { it.isNotEmpty() } ?: task.renewPeriod)?.takeIf { it.isNotEmpty() }?.let {
            detail.addView(OrderResultItemModel(this, TellerR.string.qt_frequency, it))
        }
        // The notify button shows only when the task asks for push guidance.
        findViewById<View>(TellerR.id.push_guidance_layout).visibility =
            if (task.pushGuidance == true) View.VISIBLE else View.GONE
    }
}
