/*
 * Overdue-bills screen. processLogic shows the loading dialog and requests the overdue bill data
 * on the IO scheduler, with the results observed on the main thread. setupView gives the status
 * bar and title bar the common background color and wires the title bar's back button plus the
 * secondary and submit buttons.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcClOverdueBillData
import com.blankj.utilcode.util.BarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/cs_cl_total_overdue_activity", name = "Credit总逾期页")
class CLTotalOverdueActivity : BaseActivity() {


    private var overdueBillData: OcClOverdueBillData? = null

    private val overdueRecyclerView by lazy { findViewById<RecyclerView>(R.id.overdueRecyclerView) }
    private val loadingView by lazy { findViewById<View>(R.id.loadingView) }
    private val rightTextView by lazy { findViewById<TextView>(R.id.rightTextView) }
    private val dueBillRecyclerView by lazy { findViewById<RecyclerView>(R.id.dueBillRecyclerView) }
    private val emptyStateView by lazy { findViewById<ConstraintLayout>(R.id.emptyStateView) }
    private val allBillRecyclerView by lazy { findViewById<RecyclerView>(R.id.allBillRecyclerView) }
    private val secondaryButton by lazy { findViewById<Button>(R.id.secondaryButton) }
    private val submitButton by lazy { findViewById<Button>(R.id.submitButton) }
    private val titleBarView by lazy { findViewById<PpTitleBar>(R.id.titleBar) }
    private val popOverdueDetailView by lazy { findViewById<View>(R.id.popOverdueDetailView) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    override fun getLayoutId() = R.layout.cs_cl_total_overdue_layout

    override fun initData() {
    }

    /**
     * The success and the error callbacks both only hide the loading dialog, so the dialog comes
     * down however the request ends. Because results are observed on the main thread, that dialog
     * call happens on the UI thread.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        CreditRepository.getInstance().apiService.getOcCLOverdueBill()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showLoadingDialog(false)
            }, {
                showLoadingDialog(false)
            })
    }

    override fun setupView() {

        // The status bar, title bar and page share cs_common_bg_color. Light mode switches the
        // status bar icons to dark so they remain visible on that background.
        initStatusBar(ContextCompat.getColor(this, R.color.cs_common_bg_color))
        BarUtils.setStatusBarLightMode(this, true)
        titleBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.cs_common_bg_color))
        // Back from the title bar goes through onBackPressed, so it behaves the same as the system
        // back key.
        titleBarView.setBackButtonClickListener {
            onBackPressed()
        }
        setDebouncedClickListener({

        }, secondaryButton)
        setDebouncedClickListener({

        }, submitButton)
    }


}
