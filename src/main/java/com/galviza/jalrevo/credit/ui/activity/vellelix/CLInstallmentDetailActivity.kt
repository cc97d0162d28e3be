/*
 * Shows the detail of one installment loan. The loan number comes from the launching intent, and a
 * bill-detail request runs on an IO thread; its result is delivered on the main thread to
 * ResultObserver with this activity. setupView must run before processLogic for the request to
 * carry the loan number. setupView also registers on the default EventBus, attaches
 * installmentAdapter to the installment RecyclerView and adds five debounced click handlers. The
 * activity unregisters in onDestroy and closes itself on two event types.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import com.galviza.jalrevo.credit.bean.resp.InsRepaymentPlanDetail
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLBillDetailReq
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLInstallmentAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import app.merchant.handlers.ResultObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.cache.CreditRepository

import app.view.setDebouncedClickListener

import app.vellelix.InstallmentDetailViewFinder
import app.vellelix.InstallmentDetailClickListener

@Route(
    path = "/credit_score/cl_ins_detail_activity",
    name = "Credit大额分期借款详情页")
class CLInstallmentDetailActivity : BaseActivity() {
    @JvmField var loanNo: String? = null
    @JvmField var billDetail: CLBillDetailData? = null

    // Each view is resolved lazily by InstallmentDetailViewFinder, selected by its index
    val confirmButton by lazy(InstallmentDetailViewFinder(this, 21))
    val headerView by lazy(InstallmentDetailViewFinder(this, 6))
    val amountView by lazy(InstallmentDetailViewFinder(this, 13))
    val dueAmountView by lazy(InstallmentDetailViewFinder(this, 14))
    val dueAmountLabelView by lazy(InstallmentDetailViewFinder(this, 15))
    val installmentListView by lazy(InstallmentDetailViewFinder(this, 16))
    val interestEntryView by lazy(InstallmentDetailViewFinder(this, 17))
    val dueDateView by lazy(InstallmentDetailViewFinder(this, 18))
    val contractEntryView by lazy(InstallmentDetailViewFinder(this, 19))
    val feeView by lazy(InstallmentDetailViewFinder(this, 20))
    val detailView by lazy(InstallmentDetailViewFinder(this, 22))
    val loanNoView by lazy(InstallmentDetailViewFinder(this, 23))
    val statusView by lazy(InstallmentDetailViewFinder(this, 24))
    val tenorView by lazy(InstallmentDetailViewFinder(this, 25))
    val principalView by lazy(InstallmentDetailViewFinder(this, 0))
    val interestView by lazy(InstallmentDetailViewFinder(this, 1))
    val repaymentEntryView by lazy(InstallmentDetailViewFinder(this, 2))
    val penaltyView by lazy(InstallmentDetailViewFinder(this, 3))
    val overdueView by lazy(InstallmentDetailViewFinder(this, 4))
    val helpEntryView by lazy(InstallmentDetailViewFinder(this, 5))
    val paidAmountView by lazy(InstallmentDetailViewFinder(this, 7))
    val remainingAmountView by lazy(InstallmentDetailViewFinder(this, 8))
    val titleView by lazy(InstallmentDetailViewFinder(this, 9))
    val totalAmountView by lazy(InstallmentDetailViewFinder(this, 10))
    val tipsView by lazy(InstallmentDetailViewFinder(this, 11))
    val bottomView by lazy(InstallmentDetailViewFinder(this, 12))
    /**
     * The list is passed to installmentAdapter when the activity is constructed, so the adapter
     * already exists when setupView attaches it to the RecyclerView.
     */
    val installmentList = ArrayList<InsRepaymentPlanDetail>()
    val installmentAdapter = CLInstallmentAdapter(this, installmentList)

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_installment_detail_layout
    }

    /**
     * Casts the lazily found total-amount view, so a ClassCastException follows if that view is
     * not a TextView.
     */
    fun getTotalAmountTextView(): TextView {
        return totalAmountView as TextView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread while the activity is registered. Event types 358 and 359 finish the
     * activity, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val eventType = event.eventType
        if (eventType == 358 || eventType == 359) {
            finish()
        }
    }

    /**
     * The first two request fields go out as null, and only loanNo is filled, with whatever
     * setupView stored.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        CreditRepository.getInstance().service.clGetBillDetail(CLBillDetailReq(null, null, loanNo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 13))
    }

    override fun setupView() {
        // Registration here pairs with the unregister in onDestroy, so events reach onMessageEvent
        // only between the two.
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        EventBus.getDefault().register(this)
        // A missing extra leaves loanNo null, and the bill request then goes out without a loan
        // number.
        loanNo = intent.getStringExtra("cl_installment_loan_no")
        (installmentListView as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (installmentListView as RecyclerView).adapter = installmentAdapter
        // Each clickable view gets its own InstallmentDetailClickListener with a distinct index
        // from 0 to 4, attached through setDebouncedClickListener.
        setDebouncedClickListener(InstallmentDetailClickListener(this, 0), confirmButton as Button)
        setDebouncedClickListener(InstallmentDetailClickListener(this, 1), contractEntryView as TextView)
        setDebouncedClickListener(InstallmentDetailClickListener(this, 2), interestEntryView as TextView)
        setDebouncedClickListener(InstallmentDetailClickListener(this, 3), helpEntryView as TextView)
        setDebouncedClickListener(InstallmentDetailClickListener(this, 4), repaymentEntryView as TextView)
    }

    override fun initData() {
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
