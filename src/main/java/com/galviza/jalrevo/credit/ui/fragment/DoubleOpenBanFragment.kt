package com.galviza.jalrevo.credit.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import app.callback.ResultCallback2
import app.callback.TaskAllDoneListener
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.view.OpenResultTaskView
import com.galviza.jalrevo.credit.viewmodel.DoubleOpenBanViewModel
import app.credit.loan.financeDataFetcher

@Route(path = "/credit_score/oc_double_ban_fragment")
class DoubleOpenBanFragment : BaseMvvmFragment<DoubleOpenBanViewModel>() {
    private val taskView: OpenResultTaskView? by lazy { findViewById(R.id.view_cs_cl_open_task) }
    @JvmField
    val secondaryViewLazy: Lazy<View?> = lazy { findViewById<View>(R.id.include_oc_open_failed_secondary) }
    /** The "try again after N days" tip the ban result fills in. */
    val tvTips: Lazy<View?> = lazy { findViewById<View>(R.id.tvTips) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_open_failed_layout_scroll
    }

    override fun initData() {
        // The observer is attached before the request fires so the result written into banResult
        // reaches this fragment.
        mViewModel?.banResult?.observe(this, Observer(ResultCallback2(this, 1)::invoke))
        mViewModel?.let {
            // The view model's banResult is passed as the target that receives the outcome of
            // the finance-page query (financeDataFetcher).
            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(it, ::financeDataFetcher, it.banResult, 0L, false, false, 28)
        }
        taskView?.getTaskData()
        taskView?.mTaskAllDoneInterface = TaskAllDoneListener(this)
    }

}
