/*
 * Shows how a frozen credit account can be unfrozen, using two task lists, two flexi cash items
 * and success dialogs. On start it asks the view model to request the unfreeze state and loads the
 * task list into refreshData. Four LiveData streams are then passed to handler objects that
 * receive this activity and drive its public views and adapters. Push messages delivered by
 * EventBus on the main thread either reload that data or open a success dialog. The activity
 * registers with EventBus in setupView and unregisters in onDestroy, and while unfreezeDialog
 * stays set no second dialog opens.
 */
package com.galviza.jalrevo.credit.ui.activity

import airtime.CreditNavigationClickListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.calls.GetUnfreezeTaskListCall
import app.api.calls.QueryUnfreezePopupDataCall
import app.credit.callback.HowToUnfreezeCallback
import app.credit.callback.HowToUnfreezeClickHandler
import app.credit.callback.UnfreezeResultHandler
import app.credit.callback.UnfreezeResultHandler2
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.resources9.ResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.theme.ColorRes2
import app.theme.PpStyleIds
import app.view.setDebouncedClickListener
import app.lazy.LazyFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.ui.adapter.CLTaskAdapter
import com.galviza.jalrevo.credit.ui.viewmodel.FlexiCashUnfreezeItem
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    name = "Credit OC账户解冻页",
    path = "/credit_score/unfreeze_activity"
)
class HowToUnfreezeActivity : BaseMvvmActivity<UnfreezeViewModel>() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    @JvmField var unfreezeDialog: MessageDialog? = null

    private val loadingCard: CardView? by LazyFactory.create { findViewById(R.id.card_loading) }
    private val emptyViewStub: ViewStub? by LazyFactory.create { findViewById(R.id.empty_state_stub) }

    /**
     * These views are public so other code holding this activity can update them, and nullable, so
     * callers use safe calls when a lookup finds no view.
     */
    val taskListView2: RecyclerView? by LazyFactory.create { findViewById(R.id.rv_task_list_2) }
    val placeholderView: View? by LazyFactory.create { findViewById(R.id.container_placeholder) }
    val contentView: LinearLayout? by LazyFactory.create { findViewById(R.id.content_view) }
    val taskListView1: RecyclerView? by LazyFactory.create { findViewById(R.id.rv_task_list_1) }

    val detailView: View? by LazyFactory.create { findViewById(R.id.container_unfreeze_detail) }
    val bottomView: View? by LazyFactory.create { findViewById(R.id.container_bottom_actions) }

    val flexiCashItemSecondary: FlexiCashUnfreezeItem? by LazyFactory.create { findViewById(R.id.flexi_cash_item_secondary) }

    val flexiCashItemPrimary: FlexiCashUnfreezeItem? by LazyFactory.create { findViewById(R.id.flexi_cash_item_primary) }

    val rootView: ViewGroup? by LazyFactory.create { findViewById(R.id.root_view) }
    private val emptyStateView: View? by LazyFactory.create { findViewById(R.id.empty_state_root_layout) }

    /**
     * The two adapters are separate instances, one for each task list.
     */
    val taskAdapter1: CLTaskAdapter by LazyFactory.create { CLTaskAdapter(this) }

    val taskAdapter2: CLTaskAdapter by LazyFactory.create { CLTaskAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.cs_activity_how_to_unfreeze
    }

    /**
     * Loading is shown by toggling the card inside the layout rather than by opening a dialog.
     */
    override fun showLoadingDialog(show: Boolean) {
        loadingCard?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // Each stream may be null, and then no observer is attached; one handler class serves two
        // streams, which are told apart by its last argument of 1 or DEFAULT_ZERO.
        viewModel.unfreezeResult?.observe(
            this, Observer(UnfreezeResultHandler2(this, this, 1))
        )

        viewModel.unfreezeInput?.observe(
            this, Observer(UnfreezeResultHandler2(this, this, DEFAULT_ZERO))
        )

        viewModel.refreshData?.observe(
            this, Observer(UnfreezeResultHandler(this, DEFAULT_ZERO))
        )

        viewModel.statusData?.observe(
            this, Observer(UnfreezeResultHandler(this, 1))
        )
    }

    fun setEmptyStateVisible(show: Boolean) {
        emptyViewStub?.visibility = if (show) View.GONE else View.VISIBLE
        // Every call attaches a new debounced click handler to the empty-state root whenever that
        // view is found, whatever the show argument is.
        emptyStateView?.let { setDebouncedClickListener(HowToUnfreezeClickHandler(this, 3), it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null message, or one with null content, is dropped before the type checks.
        if (pushMessage?.content == null) return

        if ("M0355".equals(pushMessage.content.messageType)) {
            // Status is queried only while no dialog is open, and the result reaches the
            // UnfreezeResultHandler given argument 1 through statusData.
            if (unfreezeDialog == null) {
                viewModel.runRequest(QueryUnfreezePopupDataCall(1, null), viewModel.statusData)
            }
        } else if ("M0356".equals(pushMessage.content.messageType)) {
            // "j7" is not "g7", so this opens the flexi cash dialog with the borrow-now button and
            // needs no popup data.
            showUnfreezeDialog("j7", null)
        } else if ("M0366".equals(pushMessage.content.messageType)) {
            // This repeats the start-up loading, so the page reloads its unfreeze state and its
            // task list.
            viewModel.requestUnfreeze()
            viewModel.runRequest(GetUnfreezeTaskListCall(1, null), viewModel.refreshData)
        }
    }

    fun showUnfreezeDialog(type: String?, data: UnfreezePopupDataResp.Data?) {
        // Once a dialog has been shown the field stays set unless other code clears it, so later
        // calls return here.
        if (unfreezeDialog != null) return
        // Only type "g7" gets the OC dialog; any other type, including null, falls through to the
        // flexi cash dialog.
        if (TextUtils.equals(type, "g7")) {
            val builder = Builder(this)
            builder.setTitle(ResourceIds.core_congratulations)
            builder.iconResId = R.drawable.cs_success_icon
            builder.message = getString(R.string.cs_oc_unfreeze_success_tips)
            builder.themeId = PpStyleIds.ppFlexiDialogTheme
            // Without popup data the button has nothing to open, as ClickDispatcher kind 7 does
            // nothing for a null target.
            builder.setPositiveButton(
                R.string.cs_oc_pay_with_flexi_now,
                data?.let { ClickDispatcher(it, 7) }
            )
            builder.neutralListener = HowToUnfreezeClickHandler(this, 4)
            unfreezeDialog = builder.show()
        } else {
            val builder = Builder(this)
            builder.setTitle(ResourceIds.core_congratulations)
            builder.iconResId = R.drawable.cs_success_icon
            builder.message = getString(R.string.cs_cl_unfreeze_success_tips)
            builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
            builder.setPositiveButton(
                R.string.cs_cl_borrow_now,
                CreditNavigationClickListener(4)
            )
            // Each dialog gets its own HowToUnfreezeClickHandler for its neutral button: 4 for the
            // OC dialog and 5 here.
            builder.neutralListener = HowToUnfreezeClickHandler(this, 5)
            unfreezeDialog = builder.show()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.requestUnfreeze()
        viewModel.runRequest(GetUnfreezeTaskListCall(1, null), viewModel.refreshData)
    }

    override fun setupView() {
        super.setupView()
        // This registration pairs with the unregister in onDestroy; EventBus requires at least one
        // @Subscribe method, which onReceivePushMessage provides.
        EventBus.getDefault().register(this)
        initStatusBar(
            ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark),
            true
        )
        // Both lists are set up the same way, laid out vertically and not reversed, with a
        // transparent 12 dp divider.
        taskListView1?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        taskListView1?.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this, ColorIds.transparent),
                DensityUtil.dp2px(12f)
            ).apply { drawHeaderFooter = false }
        )
        taskListView2?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        taskListView2?.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this, ColorIds.transparent),
                DensityUtil.dp2px(12f)
            ).apply { drawHeaderFooter = false }
        )
        taskListView1?.adapter = taskAdapter1
        taskListView2?.adapter = taskAdapter2
        // Both items use the same callback class, told apart by 0 for the primary item and 1 for
        // the secondary.
        flexiCashItemPrimary?.setOnApplyUnfreezingBtnClickListener(HowToUnfreezeCallback(this, 0))
        flexiCashItemSecondary?.setOnApplyUnfreezingBtnClickListener(HowToUnfreezeCallback(this, 1))
    }
}
