/*
 * Shows the user's loan repayment cards in a pull-to-refresh list. On each resume it either shows
 * a no-network panel when the device is offline, or has AppToolkit.runRequest fetch the repayment
 * card list into the view model's couponData. The observer registered in getLayoutId reacts to
 * each couponData result: it shows the loading dialog, fills the list, shows the empty layout, or
 * falls back to the no-network panel or a toast. repaymentItems and emptyView carry state between
 * these callbacks.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.cache.CreditRepository
import app.res.ids2.StringResources
import app.resources7.ViewIds
import app.view.setMargins
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentCardListResp
import app.repayment.LoanRepaymentClickListener
import com.galviza.jalrevo.credit.databinding.CsFragmentLoanRepaymentListBinding
import com.galviza.jalrevo.credit.ui.adapter.LoanRepaymentListAdapter
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.custom_view.utils.getDp

class LoanRepaymentListFragment :
    BaseMvvmVBFragment<OcHomeFinanceViewModel, CsFragmentLoanRepaymentListBinding>() {

    /**
     * Holds the last successfully loaded list. Only its emptiness is read: when it is empty, a
     * failed load swaps in the no-network panel; otherwise the old cards stay and only a toast
     * shows.
     */
    val repaymentItems = ArrayList<Any>()
    var adapter: LoanRepaymentListAdapter? = null
    var emptyView: View? = null

    override fun getLayoutId4(): Int = 0

    override fun createLoadingDialog(): LoadingDialog {
        return LoadingDialogBuilder(requireContext()).apply {
            animationId = StringResources.cs_cash_loading
        }.build()
    }

    override fun initData() {}

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // A pull-to-refresh passes true, while onResume passes false.
        binding?.srlRefresh?.setOnRefreshListener {
            loadRepayments(true)
        }
        // The adapter and layout manager are only set up when a context is attached. A card's
        // repay-now button opens the same repayment page as tapping the card's repayment detail.
        getContext()?.also { context ->
            adapter = LoanRepaymentListAdapter { account, detail ->
                val listAdapter = adapter
                val root = binding?.root
                if (listAdapter != null && root != null) {
                    LoanRepaymentClickListener(account, listAdapter, detail).invoke(root)
                }
            }
            binding?.repaymentRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.repaymentRv?.adapter = adapter
        }
        return 0
    }

    override fun onDestroyView() {
        // The inflated panel belongs to the destroyed view hierarchy. Clearing it lets
        // showNoNetworkView inflate the new binding's stub, since each ViewStub inflates only
        // once.
        emptyView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // While offline, no request is sent and the panel is shown instead.
        if (NQEManager.isNetworkOffline()) {
            showNoNetworkView()
        } else {
            loadRepayments(false)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CsFragmentLoanRepaymentListBinding {
        return CsFragmentLoanRepaymentListBinding.inflate(inflater, container, false)
    }

    fun loadRepayments(isRefresh: Boolean) {
        val model = viewModel
        // Without a view model nothing is requested, but the refresh spinner and dialog are still
        // cleared so a pull-to-refresh does not spin forever.
        if (model == null) {
            hideLoading()
            return
        }
        // 20 is the default-value mask: the delay and the last flag use their defaults
        AppToolkit.runRequest(
            model,
            { CreditRepository.getInstance().api.queryLoanHomeRepaymentCardList() },
            model.couponData,
            0L,
            isRefresh,
            false,
            20
        )
    }

    fun showNoNetworkView() {
        binding?.repaymentRv?.visibility = View.GONE
        binding?.layoutRvEmpty?.visibility = View.GONE
        // The stub is inflated only on the first call; later calls just make the existing panel
        // visible again.
        if (emptyView == null) {
            emptyView = binding?.emptyViewStub?.inflate()?.also {
                it.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
                // The margins are 16dp on the left, top and right, and 96dp at the bottom.
                it.setMargins(
                    getDp(16f), getDp(16f), getDp(16f), getDp(96f)
                )
                it.findViewById<View>(ViewIds.rtvRefresh)?.setOnClickListener {
                    // Retrying goes through onResume, so the offline check runs again before any
                    // request.
                    onResume()
                }
            }
        }
        emptyView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.srlRefresh?.isRefreshing = false
        showLoadingDialog(false)
    }

    override fun getLayoutId(): Int {
        // The observer is bound to the fragment's lifecycle. hideLoading runs for every emission,
        // so a LoadingState result hides the dialog and then shows it again.
        viewModel?.couponData?.observe(this) { rsp ->
            hideLoading()
            when (rsp) {
                is ErrorResult -> {
                    // An error with no cards on screen replaces the list with the no-network
                    // panel; otherwise the old cards stay visible.
                    if (repaymentItems.isEmpty()) {
                        showNoNetworkView()
                    } else {
                        ToastUtils.showShort(rsp.error)
                    }
                }

                is LoadingState -> {
                    showLoadingDialog(true)
                }

                is SuccessResult<*> -> {
                    // Data of any other type casts to null, which takes the failure branches
                    // below.
                    val resp = rsp.data as? LoanHomeRepaymentCardListResp
                    if (resp?.isSuccess == true) {
                        // A missing body or list becomes an empty list, which shows the empty
                        // layout.
                        val data = resp.data?.repaymentList.orEmpty()
                        binding?.repaymentRv?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        // An empty list shows the empty layout in place of the cards.
                        binding?.layoutRvEmpty?.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                        repaymentItems.clear()
                        repaymentItems.addAll(data)
                        // The adapter receives the same list, while repaymentItems keeps its own
                        // copy of the items.
                        adapter?.setList(data)
                    } else if (repaymentItems.isEmpty()) {
                        showNoNetworkView()
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }

                else -> {}
            }
        }
        return 0
    }

    companion object {
        fun newInstance() = LoanRepaymentListFragment()
    }
}
