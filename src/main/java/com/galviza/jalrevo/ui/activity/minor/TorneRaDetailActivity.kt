/*
 * Shows one ward account's detail together with a list of its recent transactions, all driven by
 * the shared MinorViewModel. initViewBinding builds the binding, and setupView and later steps
 * depend on it. initData attaches one result handler to each of six LiveData streams. setupView
 * wires the transaction adapter, the pull-to-refresh, and the operate and revoke buttons to
 * TorneRa helper listeners. processLogic requests the first page of transactions. onResume
 * re-requests the account detail on every resume. The revoke confirmation and the face-scan launch
 * are public entry points for those helpers, and both use the lazily computed accountId.
 */
package com.galviza.jalrevo.ui.activity.minor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.tornera.detail.TorneRaAction
import app.tornera.detail.TorneRaCallback
import app.tornera.detail.TorneRaDetailClickListener
import app.tornera.detail.TorneRaDetailResultHandler
import app.tornera.detail.TorneRaListListener
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.IntentFactory
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util4.AppUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.custom_view.dialog.createDialog
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityTorneRaDetailBinding
import com.galviza.jalrevo.main.databinding.MainItemTorneRaBinding
import com.galviza.jalrevo.ui.adapter.TorneRaTransactionAdapter
import com.galviza.jalrevo.viewmodule.MinorViewModel
import icons.jalrevo.IconResources
import java.util.Calendar

@Route(path = "/main/minor_account_detail")
class TorneRaDetailActivity : BaseMvvmActivity<MinorViewModel>() {

    lateinit var binding: MainActivityTorneRaDetailBinding
    lateinit var mCashBoxTransactionAdapter: TorneRaTransactionAdapter
    /**
     * Stays true until the first onResume completes, so getWardDetail sees true exactly once per
     * activity instance.
     */
    private var isFirstResume = true

    /**
     * Returns 0 because the layout is inflated in initViewBinding instead of being named here.
     */
    override fun getLayoutId(): Int = 0

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(0, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_minor_account_detail, null, false)
        // id is reassigned before each lookup, so when a lookup fails the exception names the view
        // that was missing. For example, a layout without rvTransactionList fails with that view's
        // resource name.
        var id = ViewIds.cslManager
        // Binds every required child view; a missing one ends in the exception below.
        run missing@{
            // cslManager is checked for presence only and is not passed to the binding;
            // tvRecentTransaction below is treated the same way.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@missing
            id = ViewIds.cslTop
            val cslTop = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            val cslTopBinding = MainItemTorneRaBinding.bind(cslTop)
            id = ViewIds.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            id = ViewIds.divider1
            val divider1 = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            id = ViewIds.dividerRevoke
            val dividerRevoke = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            id = ViewIds.emptyView
            val emptyView = ViewBindings.findChildViewById<EmptyView>(view, id) ?: return@missing
            id = ViewIds.groupExtend
            val groupExtend = ViewBindings.findChildViewById<Group>(view, id) ?: return@missing
            id = ViewIds.refreshLayout
            val refreshLayout = ViewBindings.findChildViewById<VerticalSwipeRefreshLayout>(view, id) ?: return@missing
            id = ViewIds.rvTransactionList
            val rvTransactionList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = ViewIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id) ?: return@missing
            id = ViewIds.tv1
            val tv1 = ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@missing
            id = ViewIds.tvEnd
            val tvEnd = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = ViewIds.tvExtendOp
            val tvExtendOp = ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@missing
            id = ViewIds.tvMore
            val tvMore = ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@missing
            id = ViewIds.tvRecentTransaction
            if (ViewBindings.findChildViewById<IconicsTextView>(view, id) == null) return@missing
            id = ViewIds.tvRevokeOp
            val tvRevokeOp = ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@missing
            id = ViewIds.vDivider
            val vDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException.
            binding = MainActivityTorneRaDetailBinding(
                view as LinearLayout, cslTopBinding, divider, divider1, dividerRevoke, emptyView,
                groupExtend, refreshLayout, rvTransactionList, titleBar, tv1, tvEnd,
                tvExtendOp, tvMore, tvRevokeOp, vDivider
            )
            return binding
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // All six streams share one handler class and are told apart only by the index argument 0
        // to 5. Any stream that is null is skipped, and each observer stops with this activity's
        // lifecycle.
        viewModel.minorLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 0)))
        viewModel.minorBannerLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 1)))
        viewModel.minorDetailLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 2)))
        viewModel.minorExtraLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 3)))
        viewModel.minorRecordLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 4)))
        viewModel.minorOrderLiveData?.observe(this, Observer(TorneRaDetailResultHandler(this, this, 5)))
    }

    override fun setupView() {
        // mCashBoxTransactionAdapter is lateinit and is set only here, so any use of it before
        // setupView runs throws UninitializedPropertyAccessException.
        mCashBoxTransactionAdapter = TorneRaTransactionAdapter()
        val icon = IconResources.pay_CustomerService
        val iconColor = colorInt(ColorRes2.ppColorTextPrimary, this)
        val titleBar = binding.titleBar
        // The customer-service icon is tinted with the primary text colour at size 24. Nothing is
        // set when the title bar has no right image view.
        titleBar.rightImageView?.setImageDrawable(
            AppUtils2.createIconDrawable(titleBar.context, icon, null, iconColor, 24f)
        )
        // Refresh and item clicks each get their own TorneRaListListener instance, both bound to
        // this activity.
        binding.refreshLayout.setOnRefreshListener(TorneRaListListener(this))
        binding.rvTransactionList.layoutManager = LinearLayoutManager(this)
        binding.rvTransactionList.adapter = mCashBoxTransactionAdapter
        mCashBoxTransactionAdapter.setOnItemClickListener(TorneRaListListener(this))
        // The operate text in the top card and the revoke text share one listener class, told
        // apart by index 0 and 1.
        binding.cslTop.operateText.setOnClickListener(TorneRaDetailClickListener(this, 0))
        binding.tvRevokeOp.setOnClickListener(TorneRaDetailClickListener(this, 1))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Only the first page is requested at startup.
        loadTransactions()
    }


    /**
     * Requests page 1 with 10 items, ending now and beginning at local midnight on the first day
     * of the month three months earlier. For example, a call on day 17 of month 5 starts at
     * 00:00:00.000 on day 1 of month 2. A call in month 1 wraps to month 10 of the previous year.
     */
    fun loadTransactions() {
        // The same instant is used as endTime and as the base of beginTime, so both ends of the
        // range agree.
        val current = System.currentTimeMillis()
        viewModel.getWardList(TransHistoryReqV2().apply {
            pageNum = 1
            endTime = current
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = current
            calendar.add(Calendar.MONTH, -3) // 减少三个月
            calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为第一天
            calendar.set(Calendar.HOUR_OF_DAY, 0) // 设置小时为0
            calendar.set(Calendar.MINUTE, 0) // 设置分钟为0
            calendar.set(Calendar.SECOND, 0) // 设置秒为0
            calendar.set(Calendar.MILLISECOND, 0) // 设置毫秒为0
            beginTime = calendar.timeInMillis
            pageSize = 10
            // Reading accountId here triggers its lazy computation if nothing has read it yet.
            wardMemberId = accountId
        })
    }

    override fun onResume() {
        super.onResume()
        // With an empty accountId no detail request is made, but the first-resume flag is still
        // cleared below.
        if (accountId.isNotEmpty()) {
            // The second argument is true only on the first resume and false on every later
            // resume.
            viewModel.getWardDetail(accountId, isFirstResume)
        }
        isFirstResume = false
    }

    fun startFaceScan(action: Int, ruleCode: String) {
        // When the route cannot produce an intent, the method does nothing.
        val faceIntent = IntentFactory.createIntent(this, "/main/palm_safe_scan_face")
        if (faceIntent != null) {
            faceIntent.putExtra("extra_type", 1)
            faceIntent.putExtra("extra_data", true)
            // Nothing is launched if startActivityLauncher is null. The result goes to a
            // TorneRaCallback that holds the caller's action and ruleCode.
            startActivityLauncher?.launch(faceIntent, TorneRaCallback(action, this, ruleCode))
        }
    }

    /**
     * Computed by TorneRaAction(this, 1) on first read, then reused for the rest of the
     * activity's life.
     */
    val accountId: String by lazy { TorneRaAction(this, 1).invoke() as String }

    /**
     * Asks the user to confirm revoking authorization. Only the confirm button carries an action,
     * TorneRaAction(this, 0). Cancel is given none.
     */
    fun showRevokeDialog() {
        // The title uses the default style, while the body is set at 14f in the normal text
        // colour.
        val dialog: BaseDialogFragment = CommonTipsDialogHelper.createDialog(
            MessageStyle(getString(StringResources.main_minor_revoke_authorization)),
            MessageStyle(getString(StringResources.main_minor_revoke_confirm), 14f, ColorRes2.ppColorTextNormal),
            DialogButton(getString(StringResources.main_minor_big_revoke)) { TorneRaAction(this, 0).invoke() },
            DialogButton(getString(ResourceIds.core_cancel))
        )
        dialog.show(supportFragmentManager, "showCommonTipsDialog")
    }

    companion object {
        const val DEFAULT_VALUE24 = 0
    }
}
