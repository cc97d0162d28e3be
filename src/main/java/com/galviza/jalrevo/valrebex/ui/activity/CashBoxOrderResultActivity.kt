/*
 * Result screen after a cash box deposit or withdrawal, picked by "key_cash_box_type": 1 shows the
 * success layout and the secondary button, and any other value shows the pending layout.
 * processLogic always requests fixed savings products into withdrawLiveData and the order detail
 * into tipLiveData; for type 1 it also runs a pop-up trade result query, whose arrival on
 * shareLiveData shows both ad views. Product data sets the primary button label and the product
 * list and changes the header model in place, and the header's isSuccess decides both the button's
 * visibility and where it leads. Back and most primary-button paths return to the cash box main
 * screen.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActivityResultHandler
import app.cashbox.CashBoxOrderDetailFetcher
import app.cashbox.CashBoxWithdrawalOrderDetailFetcher
import app.cashbox.FixedSavingsProductFetcher
import app.cashbox.PopUpTradeResultQuery
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.bean.TransactionResultHeaderInfo
import com.galviza.jalrevo.valrebex.bean.resp.GetFixedSavingsProductListResp
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxFixedSavingsProductListAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.theme.ColorRes2

@Route(path = "/manage_money/cash_box_order_result_activity")
class CashBoxOrderResultActivity : BaseMvvmActivity<CashBoxViewModel>() {
    private val secondaryButton: RoundedTextView by lazy { findViewById<RoundedTextView>(R.id.btn_secondary) }
    private val primaryButton: RoundedTextView by lazy { findViewById<RoundedTextView>(R.id.btn_primary) }
    private val productRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_product_list) }
    val pendingLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layout_pending) }
    private val bottomAdView: SingleAdView by lazy { findViewById<SingleAdView>(R.id.cv_bottom_ad) }
    private val topAdView: SingleAdView by lazy { findViewById<SingleAdView>(R.id.cv_top_ad) }
    val successLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layout_success) }
    private val footerView: CashTransFooterView by lazy { findViewById<CashTransFooterView>(R.id.layout_footer) }
    /**
     * This model is changed in place later, when the product data arrives and otherBtnText is set.
     * Without the extra, a not-yet-successful header with an empty label is used.
     */
    private val headerModel: TransactionResultHeaderInfo by lazy { intent.getParcelableExtra("key_header_model") ?: TransactionResultHeaderInfo() }
    private val titleBar: PpTitleBar by lazy { findViewById<PpTitleBar>(R.id.title_bar) }
    /**
     * Created eagerly, unlike the views, so it exists before setupView attaches it to the list.
     */
    val productAdapter: CashBoxFixedSavingsProductListAdapter = CashBoxFixedSavingsProductListAdapter()
    val orderId: String by lazy { intent.getStringExtra(CashBoxConstants.KEY_CASH_BOX_ORDER_ID) ?: "" }
    /**
     * Defaults to 1, the success layout, when the extra is absent.
     */
    private val resultType: Int by lazy { intent.getIntExtra("key_cash_box_type", 1) }

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_order_result_activity
    }

    override fun initData() {
        // The order detail result is handled by this handler rather than drawn here.
        viewModel.tipLiveData?.observe(this, ActivityResultHandler(29, this, this))
        viewModel.withdrawLiveData?.observe(this) { result ->
                val it = (result as? SuccessResult<*>)?.data as? GetFixedSavingsProductListResp ?: return@observe
                // A null title leaves the button with an empty label.
                headerModel.otherBtnText = it.savingsRuleTitle ?: ""
                // A successful header hides the primary button; for example isSuccess false shows
                // it with the savings rule title.
                primaryButton.visibility = if (headerModel.isSuccess) View.GONE else View.VISIBLE
                primaryButton.text = headerModel.otherBtnText
                // A null list leaves the adapter's earlier rows in place.
                it.productList?.let { list ->
                    productAdapter.setData(list)
                }
            }
        // Any posted value shows both ads; the value itself is not read.
        viewModel.shareLiveData?.observe(this) {
                topAdView.showAd()
                bottomAdView.showAd()
            }
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorIds.cv_color_ffffff), true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Each request posts its result to the live data passed with it
        AppToolkit.runRequest(viewModel, { FixedSavingsProductFetcher().fetch() }, viewModel.withdrawLiveData)
        if (resultType == 1) {
            // resultType, here always 1, is passed as the fetcher's first argument.
            AppToolkit.runRequest(viewModel, { CashBoxOrderDetailFetcher(resultType, orderId).fetch() }, viewModel.tipLiveData)
            AppToolkit.runRequest(viewModel, { PopUpTradeResultQuery() }, viewModel.shareLiveData)
        } else {
            // Any non-1 type, for example 2, is passed through unchanged.
            AppToolkit.runRequest(viewModel, { CashBoxWithdrawalOrderDetailFetcher(resultType, orderId).fetch() }, viewModel.tipLiveData)
        }
    }

    override fun setupView() {
        super.setupView()
        // Type 1 shows the success layout and secondary button; every other type shows the pending
        // layout without it.
        successLayout.visibility = if (resultType == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        pendingLayout.visibility = if (resultType == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        secondaryButton.visibility = if (resultType == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Type 1 draws primary-colored text on the secondary color; other types draw white text on
        // the primary color.
        primaryButton.setTextColor(
            if (resultType == 1) {
                ContextCompat.getColor(
                    this,
                    ColorRes2.ppColorPrimary
                )
            } else {
                ContextCompat.getColor(
                    this,
                    ColorIds.cv_color_ffffff
                )
            }
        )
        primaryButton.setRoundedBackgroundColor(
            if (resultType == 1) {
                ContextCompat.getColor(
                    this,
                    ColorRes2.ppColorSecondary
                )
            } else {
                ContextCompat.getColor(
                    this,
                    ColorRes2.ppColorPrimary
                )
            }
        )
        // The title bar's back only closes this screen, unlike the system back, which also opens
        // the main screen.
        titleBar.setBackButtonClickListener {
            finish()
        }
        primaryButton.setOnClickListener {
            // Success is checked before type, so a successful header goes to the main screen
            // whatever the type.
            if (headerModel.isSuccess) {
                ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation()
                finish()
            }else if (resultType == 1) {
                ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation()
                finish()
            } else {
                // Does not finish, so this result screen stays below the landing page.
                ARouter.getInstance()
                    .build("/manage_money/fixed_savings_landing_page_activity").withInt("key_from_type", 0)
                    .navigation()
            }
        }
        secondaryButton.setOnClickListener {
            finish()
        }
        topAdView.setAdListener(CashBoxAdVisibilityListener(topAdView, 0))
        bottomAdView.setAdListener(CashBoxAdVisibilityListener(bottomAdView, 0))
        productRecyclerView.layoutManager = LinearLayoutManager(this)
        productRecyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this, ColorIds.transparent),
                DensityUtil.dp2px(12f)
            ).apply {
                // Leaves no gap after the last item; the 12dp transparent divider only separates
                // rows.
                drawLastItem = false
            })
        productRecyclerView.adapter = productAdapter
    }

    override fun onBackPressed() {
        // Navigation to the main screen runs after the default back handling.
        super.onBackPressed()
        ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation()
        finish()
    }
}
