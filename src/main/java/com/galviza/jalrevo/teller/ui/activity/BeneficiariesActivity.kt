/*
 * Lists the beneficiaries saved for a category in a swipe list, offers adding and deleting them,
 * and returns a chosen payment item to the caller as the activity result. setupView must run
 * before initData because it creates mAdapter, which initData binds to a fresh beneficiaryList
 * before registering observers for the list, add and delete LiveData. Each onResume requests page
 * pageIndex of the list, ten items per page, for categoryId and extraType. A selection arriving
 * through onComplete is packed into the result intent, and the activity then finishes.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.callback.UiResultHandler
import app.callbacks.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CloseContactBean
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.ui.adapter.BettingBeneficiariesListAdapter
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel
import app.icons.DrawableUtils
import icons.jalrevo.IconResources
import logging.Logger2
import teller.flow.QueryFamilyAccountSuspend
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import teller.BeneficiariesClickListener
import teller.BeneficiariesLoadMoreListener
import app.teller.BeneficiariesResultHandler
import app.theme.ColorRes2
import app.sorting.TypeTransformLookup
import java.util.ArrayList

@Route(path = "/quick_teller/betting_beneficiaries")
class BeneficiariesActivity : BaseMvvmActivity<BeneficiariesListViewModel>(),
    CompleteCallback<PaymentItemBean> {

    @JvmField
    var customerId: String? = null

    @JvmField
    var amount: Long = 0

    @JvmField
    @Autowired(name = "KEY_CATEGORY_ID")
    var categoryId: String? = "8"

    @JvmField
    @Autowired(name = "extra_type")
    var extraType: String? = null

    @JvmField
    var recordRecyclerView: SwipeRecyclerView? = null
    @JvmField
    var pageIndex = 1
    @JvmField
    var pageCount = 0
    @JvmField
    var beneficiaryList: ArrayList<CloseContactBean>? = null
    lateinit var mAdapter: BettingBeneficiariesListAdapter

    override fun getLayoutId(): Int {
        return LayoutRes.qt_activity_beneficiaries
    }

    override fun initData() {
        // Throws if setupView has not yet assigned mAdapter; the new empty list is handed to the
        // adapter as its dataList.
        beneficiaryList = ArrayList<CloseContactBean>().apply {
            mAdapter.dataList = this
        }

        AutoTrackUtil.trackTransType(this, TypeTransformLookup.categoryIdOf(categoryId))

        // List results and delete results go to BeneficiariesResultHandler instances that differ
        // only in their third argument, 0 for the list and 1 for delete.
        viewModel.beneficiariesLiveData?.observe(this, Observer(BeneficiariesResultHandler(this, this, 0)::invoke))

        CommonHelpers.observeLiveData(this, viewModel.beneficiaryAddLiveData, this, CallbackDispatcher(this, 7), UiResultHandler(20), true, null, 224)
        viewModel.beneficiaryDeleteLiveData?.observe(
            this,
            Observer(
                BeneficiariesResultHandler(
                    this,
                    this,
                    1
                )::invoke
            )
        )
    }

    fun loadBeneficiaries() {
        // pageIndex starts at 1 and the page size is fixed at 10.
        val request = QueryFamilyAccountReq(categoryId, extraType, pageIndex, 10)
        val model = viewModel
        // beneficiariesLiveData is passed as the target, the same LiveData observed in initData.
        AppToolkit.runRequest(model, QueryFamilyAccountSuspend(request, null), model.beneficiariesLiveData, 0L, false, false, 28)
    }

    override fun onComplete(objects: Array<PaymentItemBean>) {
        // Only the first element is used, and an empty array does nothing; the null check covers
        // null entries in an array passed from Java.
        if (objects.isNotEmpty()) {
            val item = objects[0]
            if (null != item) {
                sendPaymentItemBack(item, customerId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here covers the first display and every return to the screen, since processLogic
        // loads nothing.
        loadBeneficiaries()
    }

    /**
     * Result extras are billerId as extra_data_1, paymentItemId as extra_data_2, the given
     * customer id, and the amount field, which is 0 unless set. finish runs even if building the
     * result throws, and in that case no result is set.
     */
    fun sendPaymentItemBack(item: PaymentItemBean, cId: String?) {
        try {
            val intent = Intent()
            intent.putExtra("extra_data_1", item.billerId)
            intent.putExtra("extra_data_2", item.paymentItemId)
            intent.putExtra("customerId", cId)
            intent.putExtra("amount", amount)
            setResult(RESULT_OK, intent)
        } catch (e: Exception) {
            Logger2.e(TAG, "sendPaymentItemBack: ", e)
        }
        finish()
    }

    @JvmField
    val loadMoreListener = ClickDispatcher(this, 3)
    override fun setupView() {
        super.setupView()
        // Fills categoryId and extraType from the route extras under KEY_CATEGORY_ID and
        // extra_type; categoryId holds "8" before injection.
        ARouter.getInstance().inject(this)
        /**
         * init status bar view
         */
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        val titleBar = findViewById<PpTitleBar>(ViewIds.aqth_title_bar)
        recordRecyclerView = findViewById(ViewIds.aqth_record_rcv)
        titleBar.setTitle(getString(StringResources.qt_beneficifaries))
        // The title bar's right icon is pay_AddOutline, drawn at size 24 in the assist text
        // colour; clicks go to BeneficiariesClickListener with mode 0.
        titleBar.rightImageView1.setImageDrawable(
            DrawableUtils.createIconicsDrawable(
                this,
                IconResources.pay_AddOutline,
                colorInt(ColorRes2.ppColorTextAssist, this), null, 24F, 0F
            )
        )
        titleBar.rightImageView1.setOnClickListener(BeneficiariesClickListener(this, 0))

        recordRecyclerView?.recyclerView?.run {
            layoutManager = LinearLayoutManager(
                this@BeneficiariesActivity, LinearLayoutManager.VERTICAL, false
            )
        }
        // The adapter receives categoryId as its imagePath before it is attached, and it has to
        // exist before initData runs.
        mAdapter = BettingBeneficiariesListAdapter(this).apply {
            imagePath=categoryId
            notifyDataSetChanged()
        }
        recordRecyclerView?.setAdapter(mAdapter)
        mAdapter.itemClickListener = loadMoreListener

        // Enables pull to refresh, and load events go to BeneficiariesLoadMoreListener for this
        // activity.
        recordRecyclerView?.setRefreshEnable(true)
        recordRecyclerView?.setOnLoadListener(BeneficiariesLoadMoreListener(this))

        // Inflated without a parent and handed to setEmptyView at the end of this method.
        val emptyView = LayoutInflater.from(this).inflate(
            LayoutRes.qt_betting_beneficiaries_empty_view,
            null
        )
        val emptyTv = emptyView.findViewById<TextView>(ViewIds.qbev_add_betting_empty_tv)
        val emptyTips = emptyView.findViewById<TextView>(ViewIds.qbev_add_betting_info_tv)

        // The tip text and the empty text share one listener with mode 1, which is separate from
        // the title bar icon's mode 0.
        val emptyClickListener = BeneficiariesClickListener(this, 1)
        emptyTips.setOnClickListener(emptyClickListener)
        emptyTv.setOnClickListener(emptyClickListener)
        recordRecyclerView?.setEmptyView(emptyView)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(bundle: Bundle?) {
    }

    companion object
}
