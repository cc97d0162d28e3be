/*
 * Shows the user's feedback history. setupView tints the status bar, switches it to light mode,
 * starts an empty feedbackList and gives the list a vertical layout manager. processLogic then
 * requests the history on an io thread and hands the result to ResultObserver with code 24 on the
 * main thread.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.merchant.handlers.ResultObserver
import app.theme.ColorRes2
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackListAdapter
import com.blankj.utilcode.util.BarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_feedback_list_activity", name = "Credit反馈历史列表页")
class OcFeedbackListActivity : BaseActivity() {

    companion object{
        private const val DEFAULT_INT = 0
    }

    val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    lateinit var feedbackAdapter: OcFeedbackListAdapter
    lateinit var feedbackList: ArrayList<Any>

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_feedback_list_layout
    }

    override fun initData() {
    }

    /**
     * A single request with no paging and no arguments, sent each time this runs.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        CreditRepository.getInstance().api.queryFeedbackHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(
                    this,
                    24
                )
            )
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Light mode draws dark status-bar icons so they stay visible on the light background
        // colour set just above.
        BarUtils.setStatusBarLightMode(this, true);
        feedbackList = ArrayList()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }
}
