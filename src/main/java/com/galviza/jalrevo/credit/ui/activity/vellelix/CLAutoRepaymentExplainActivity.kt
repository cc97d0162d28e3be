/*
 * Loads the auto-repayment list from the credit API on an IO thread and delivers the result on the
 * main thread to a ResultObserver built with this activity and code 10. setupView creates the
 * adapter over an empty paymentList and attaches it to a vertical RecyclerView. It also wires the
 * explain layout to a debounced ClickDispatcher with code 12. paymentList and mAdapter are
 * lateinit, so they only hold values after setupView has run.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.merchant.handlers.ResultObserver
import app.sendmoney.ui.ClickDispatcher
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLAutoRepayPaymentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/ol_auto_repayment_explain_activity", name = "Credit自动还款说明页")
class CLAutoRepaymentExplainActivity : BaseActivity() {

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.cl_auto_repay_rv) }
    private val explainLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_auto_repay_explain_cl) }
    /**
     * Reading this or paymentList before setupView assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CLAutoRepayPaymentAdapter
    lateinit var paymentList: ArrayList<OcAutoRepaymentData>

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_auto_repay_explain_layout
    }

    override fun processLogic(p0: Bundle?) {
        val req = PaymentMethodReq()
        req.orderAmount = 20000 //随机请求,不必要参数
        req.transType = "04"
        // The network call runs on the IO scheduler and the observer is called back on the main
        // thread, so it may touch views.
        CreditRepository.getInstance().creditApi.getAutoRepaymentList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 10))
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        paymentList = ArrayList()
        // The adapter is given this same list instance, so a change made through paymentList is
        // made to the adapter's data.
        mAdapter = CLAutoRepayPaymentAdapter(this, paymentList)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mAdapter

        setDebouncedClickListener(ClickDispatcher(this, 12), explainLayout)
    }

    override fun initData() {
    }
}
