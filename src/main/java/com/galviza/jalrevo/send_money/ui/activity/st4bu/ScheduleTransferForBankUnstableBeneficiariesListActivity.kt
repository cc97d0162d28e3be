/*
 * Lists the beneficiaries available for a scheduled transfer, filtered by a search box, and hands
 * the tapped one to the view model. Pull-to-refresh, every text change and the first load in
 * processLogic all go through refreshListener, which asks getScheduleBeneficiaries for the current
 * search text. The reply comes back on scheduleNavigationEvent, which initData observes. There the
 * spinner stops and a list result replaces the adapter's rows. ARouter injection in setupView
 * fills extraData from the launching intent.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import com.galviza.jalrevo.send_money.bean.RecipientListResp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferForBankUnStableBeneficiaryAdapter
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

@Route(path = "/sm/schedule_transfer_for_bank_unstable_beneficiaries_list")
class ScheduleTransferForBankUnstableBeneficiariesListActivity:
    BaseMvvmActivity<ScheduleTransferForBankUnstableViewModel>() {

    /**
     * The syringe fills this from the "extra_data" extra during setupView.
     */
    @JvmField
    var extraData: String? = null

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }

    val refreshLayout by lazy {
        findViewById<PpSwipeRefreshLayout>(R.id.refresh_layout)
    }

    val searchEditText by lazy {
        findViewById<CompatStateEditText>(R.id.edt_beneficiary_search)
    }

    val titleView by lazy {
        findViewById<View>(R.id.title_view)
    }

    /**
     * The page uses one adapter instance for its whole lifetime, and updateDataOnUi swaps its rows
     * in place.
     */
    val adapter by lazy {
        ScheduleTransferForBankUnStableBeneficiaryAdapter()
    }

    /** The beneficiaries shown, refilled on each successful query. */
    val beanListLazy: Lazy<ArrayList<RecipientListResp.RecipientBean>> = lazy {
        ArrayList<RecipientListResp.RecipientBean>()
    }

    /**
     * The query behind pull-to-refresh; typing and the first load run it too. SwipeRefreshLayout
     * does not hand its listener back, so the page keeps it.
     */
    private val refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.getScheduleBeneficiaries(searchEditText.text.toString())
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_schedule_transfer_for_bank_untable_beneficiaries_list
    }

    override fun initData() {
        // Any emitted navigation event ends the refresh spinner started by a search or the first
        // load; a list (the search result getScheduleBeneficiaries posts) is shown.
        viewModel.scheduleNavigationEvent?.observe(
            this@ScheduleTransferForBankUnstableBeneficiariesListActivity
        ) {
            refreshLayout.isRefreshing = false
            if (it is List<*>) {
                // filterIsInstance keeps only RecipientBean elements, so a list of other types
                // shows as an empty page rather than failing a cast.
                updateDataOnUi(it.filterIsInstance<RecipientListResp.RecipientBean>())
            }
        }
    }

    override fun setupView() {
        super.setupView()
        // Injection runs here inside setupView, so extraData is unset before this point.
        ARouter.getInstance().inject(this)
        initStatusBar(true)

        // Hide the title while the search box has focus
        searchEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            titleView.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, clearing the box included, shows the spinner and queries with the whole
            // current text, so each keystroke issues its own request.
            override fun afterTextChanged(s: Editable?) {
                refreshLayout.isRefreshing = true
                refreshListener.onRefresh()
            }

        })

        refreshLayout.setOnRefreshListener(refreshListener)

        // DividerDecoration gets a transparent color and 12 dp converted to pixels, for example 36
        // px at density 3.0.
        recyclerView.addItemDecoration(DividerDecoration(
            ContextCompat.getColor(
                this,
                com.galviza.jalrevo.custom_view.R.color.transparent
            ),
            DensityUtil.dp2px(12f).toInt()
        ).apply {
            drawHeaderFirst = true
        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Here adapter is the listener's parameter, which shadows the property. The
                // qualified this below reaches the typed beneficiary adapter, so getItemOrNull
                // returns a bean, or null for an out-of-range position.
                if (adapter.data.isNullOrEmpty()) {
                    return
                }
                this@ScheduleTransferForBankUnstableBeneficiariesListActivity.adapter.getItemOrNull(position)?.let {

                    // The activity does not navigate itself; what follows a selection is up to
                    // selectBeneficiary in the view model.
                    viewModel.selectBeneficiary(it)
                }

            }

        })
    }

    override fun processLogic(bundle: Bundle?) {
        // The first load shows the spinner itself, because calling onRefresh directly does not.
        // The query uses whatever the search box holds at that moment.
        refreshLayout.isRefreshing = true
        refreshListener.onRefresh()
    }

    /**
     * Shows a search result: the spinner stops and the list is replaced (null rows are skipped).
     */
    fun updateDataOnUi(list: List<RecipientListResp.RecipientBean?>?) {
        refreshLayout.isRefreshing = false
        adapter.setList(list?.filterNotNull())
    }

    companion object {
        const val defaultValue = 0
    }
}
