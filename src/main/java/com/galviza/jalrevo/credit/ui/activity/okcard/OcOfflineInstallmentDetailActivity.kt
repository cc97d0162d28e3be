/*
 * Shows the repayment details of one offline instalment order. setupView reads the order id from
 * the intent, binds a vertical list whose adapter is backed by the installments list, and wires
 * debounced click handlers to the title bar's right text and the confirm button. processLogic then
 * queries the bill detail for that id on an IO thread and delivers the response to
 * CardResponseObserver on the main thread. Every view field is resolved lazily, so no view is
 * looked up before it is first read.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.callback2.CardResponseObserver
import app.credit.callback2.OcOfflineInstallmentDetailClickListener
import app.credit.callback2.OcOfflineInstallmentDetailViewProvider
import app.cache.CreditRepository
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.rsp.OcOfflineInstallmentBillData
import com.galviza.jalrevo.credit.bean.rsp.OfflineInstallmentRepaymentPlanPO
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcInstallmentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

@Route(path = "/credit_score/oc_offline_installment_detail_activity",
    name = "Credit OC分期详情页")
class OcOfflineInstallmentDetailActivity : BaseActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * The adapter is built over this same list instance, so the rows it shows are whatever this
     * list holds when the adapter is notified.
     */
    val installments = ArrayList<OfflineInstallmentRepaymentPlanPO>()
    val adapter = OcInstallmentAdapter(this, installments)
    private var orderId: String? = null
    /**
     * Exposed as a plain field, so Java code reads and writes it without accessors.
     */
    @JvmField var billData: OcOfflineInstallmentBillData? = null

    /**
     * Each of these delegates calls its provider once, on first access, and caches the result;
     * each use site casts the value to the concrete view type it needs.
     */
    val paymentLayout by lazy(OcOfflineInstallmentDetailViewProvider(this, 5))
    val progressBar by lazy(OcOfflineInstallmentDetailViewProvider(this, 7))
    val remainingView by lazy(OcOfflineInstallmentDetailViewProvider(this, 8))
    private val confirmButton by lazy(OcOfflineInstallmentDetailViewProvider(this, 3))
    val titleBar by lazy(OcOfflineInstallmentDetailViewProvider(this, 4))
    val paidAmountView by lazy(OcOfflineInstallmentDetailViewProvider(this, 9))
    private val recyclerView by lazy(OcOfflineInstallmentDetailViewProvider(this, 6))
    val serviceFeeView by lazy(OcOfflineInstallmentDetailViewProvider(this, 10))
    val unpaidAmountView by lazy(OcOfflineInstallmentDetailViewProvider(this, 0))
    val installmentTermView by lazy(OcOfflineInstallmentDetailViewProvider(this, 1))
    val installmentAmountView by lazy(OcOfflineInstallmentDetailViewProvider(this, 2))

    override fun getLayoutId(): Int = LayoutIds.cs_oc_installment_detail_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Stays null if the extra is missing, and processLogic passes that null to the query
        // unchanged; orderId is assigned only here, so the query also sends null if setupView has
        // not run first.
        orderId = intent.getStringExtra("oc_installment_order_id");
        (recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (recyclerView as RecyclerView).adapter = adapter

        (titleBar as PpTitleBar).rightTextView?.let {
            // The right text view can be null, in which case no click listener is attached to the
            // title bar.
            setDebouncedClickListener(OcOfflineInstallmentDetailClickListener(this, 0), it)
        }

        setDebouncedClickListener(
            OcOfflineInstallmentDetailClickListener(this, 1),
            confirmButton as Button
        )
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        CreditRepository.getInstance().api.queryOfflineInstallmentBillDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CardResponseObserver(this, 1))
    }

}
