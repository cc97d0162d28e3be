/*
 * Lists credit-limit increase records in a vertical RecyclerView. setupView creates an empty mData
 * list and builds OcAmountRecordAdapter over that same list object. processLogic then sends
 * queryIncreaseList on the IO scheduler, observes it on the main thread and hands the result to a
 * ResultObserver built with this activity and the integer 25.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcAmountRecordAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.cache.CreditRepository
import creditres.R
import app.merchant.handlers.ResultObserver
import themeres.R as ThemeR

@Route(path = "/credit_score/oc_amount_record_activity", name = "Credit OC提额记录页")
class OcIncreaseRecordActivity : BaseActivity() {

    /**
     * lateinit and assigned in setupView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: ArrayList<OcIncreaseData>
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_records) }
    lateinit var mAdapter: OcAmountRecordAdapter
    override fun getLayoutId(): Int {
        return R.layout.cs_oc_increase_record_layout
    }

    override fun initData() {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundLight))
        // The list must exist before the adapter is constructed, because the adapter is given this
        // exact list instance.
        mData = ArrayList()
        mAdapter = OcAmountRecordAdapter(this, mData)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The network call runs on Schedulers.io(), and observeOn moves delivery to the main
        // thread so the observer can touch views.
        CreditRepository.getInstance().api.queryIncreaseList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultObserver(
                    this,
                    25
                )
            )
    }
}
