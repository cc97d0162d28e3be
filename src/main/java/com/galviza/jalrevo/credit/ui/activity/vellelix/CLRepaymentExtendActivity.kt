/*
 * Shows the extension repayment plan for one loan. setupView reads the loan number and product
 * extras, sets the currency symbol, underlines the title and registers with EventBus, and
 * processLogic then shows a loading dialog and requests the plan for loanNo, handing the result to
 * RepaymentExtendCallback with tag 1. loanNo is null until setupView has read its extra. The
 * EventBus registration is released in onDestroy, and event types 358 to 360 close the screen.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.vellelix.RepaymentExtendCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanData
import app.cache.CreditRepository
import app.resources7.LayoutIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

/**
 * 展期还款试算页
 */
@Route(path = "/credit_score/cl_repayment_extend_activity", name = "Credit展期还款试算页")
class CLRepaymentExtendActivity : BaseActivity() {

    @JvmField var loanNo: String? = null
    @JvmField var loanProduct:String?=null
    @JvmField var extendPlan: CLExtendPlanData? = null

    private val titleTextView: TextView? by lazy { findViewById(R.id.tv_title) }
    val confirmButton: Button? by lazy { findViewById(R.id.btn_confirm) }
    val detailButton: View? by lazy { findViewById(R.id.cl_repayment_extend_ll_details) }
    val planView: LinearLayout? by lazy { findViewById(R.id.cl_repayment_extend_ll_plan) }
    val summaryView: TextView? by lazy { findViewById(R.id.tv_plan_summary) }
    val noticeView: TextView? by lazy { findViewById(R.id.cl_repayment_extend_tv_notice) }
    val dateView: TextView? by lazy { findViewById(R.id.cl_repayment_extend_tv_date) }
    val amountView: TextView? by lazy { findViewById(R.id.cl_repayment_extend_tv_amount) }
    val tipView: TextView? by lazy { findViewById(R.id.tv_extend_tip) }
    private val currencyTextView: TextView? by lazy { findViewById(R.id.cl_repayment_extend_tv_currency) }
    private val titleBar: PpTitleBar? by lazy { findViewById(R.id.title_bar) }
    val footerView: LinearLayout? by lazy { findViewById(R.id.ll_footer) }
    /** The extension service fee of the plan. */
    val extensionFeeView: TextView? by lazy { findViewById(R.id.cl_repayment_extend_tv_extension_fee) }
    /** The stamp duty note in the footer, shown once the total reaches its threshold. */
    val stampDutyView: com.galviza.jalrevo.credit.view.RepayStampDutyView? by lazy { findViewById(R.id.cl_repayment_extend_stamp_duty) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_repayment_extend_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Any of these three event types finishes the screen; others are ignored.
            358,
            359,
            360 -> {
                finish()
            }

            else -> {}
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        this.showLoadingDialog(true)
        // Runs on the io scheduler; RepaymentExtendCallback receives the result on the main
        // thread.
        CreditRepository.getInstance().api.clGetExtendPlan(loanNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaymentExtendCallback(this, 1))
    }

    override fun initData() {

    }

    override fun setupView() {
        // The status bar takes the light background colour, unlike the repayment screen's
        // dedicated status bar colour.
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        EventBus.getDefault().register(this)
        // The loan number key differs from the repayment screen's, and the product key here is
        // plain "loanProduct".
        loanNo = intent.getStringExtra("cl_extend_loan_no")
        loanProduct=intent.getStringExtra("loanProduct")
        currencyTextView?.text = BaseApplication.getCurrencySymbol()
        (titleTextView as TextView).paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
        (titleTextView as TextView).paint.isAntiAlias = true // 抗锯齿

        titleBar?.setRightImageView2ClickListener { _ ->
        }

        setDebouncedClickListener(confirmButton) {
        }
        setDebouncedClickListener(titleTextView) {
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
