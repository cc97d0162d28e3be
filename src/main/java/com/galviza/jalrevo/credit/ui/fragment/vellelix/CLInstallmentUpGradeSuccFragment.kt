/*
 * Shows the upgrade-success screen. Its layout comes from getLayoutId, and its views are looked up
 * lazily in the host activity. initData shows a loading dialog and combines two credit-service
 * requests into one subscription that runs on the io scheduler and delivers on the main thread.
 * The dialog is hidden when that subscription emits or fails. setupViewModel wires the title bar's
 * back icon to close the activity, and onDestroy disposes the subscription.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.view.View
import android.widget.TextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

/**
 * 升级成功页
 */
class CLInstallmentUpGradeSuccFragment : BaseMvvmFragment<OcEmptyViewModel>() {
    companion object {
        fun newInstance() = CLInstallmentUpGradeSuccFragment()
    }

    /**
     * Every lazy lookup here searches the activity's hierarchy on first access. Kotlin's lazy
     * caches the result, so a null from an absent activity stays null.
     */
    val contentView by lazy { activity?.findViewById<View>(ViewIds.content_view) }

    val titleView by lazy { activity?.findViewById<TextView>(ViewIds.title_tv) }

    /** The cash loan's lowest daily rate, the congratulation line and the borrow example row, filled by CashInfoObserver. */
    val headerView: Lazy<TextView?> = lazy { activity?.findViewById<TextView>(ViewIds.header_view) }
    /**
     * Declared as explicit Lazy values, so callers read them through .value.
     */
    val statusView: Lazy<TextView?> = lazy { activity?.findViewById<TextView>(ViewIds.status_tv) }
    val amountView: Lazy<View?> = lazy { activity?.findViewById<View>(ViewIds.amount_layout) }

    private val statusIconView by lazy { activity?.findViewById<View>(ViewIds.status_iv) }

    private val descView by lazy { activity?.findViewById<View>(ViewIds.desc_tv) }

    private val oldQuotaTitleView by lazy { activity?.findViewById<View>(ViewIds.old_quota_title_tv) }

    private val oldQuotaView by lazy { activity?.findViewById<View>(ViewIds.old_quota_tv) }

    private val newQuotaTitleView by lazy { activity?.findViewById<View>(ViewIds.new_quota_title_tv) }

    private val newQuotaView by lazy { activity?.findViewById<View>(ViewIds.new_quota_tv) }

    private val tipView by lazy { activity?.findViewById<View>(ViewIds.tip_tv) }

    private val oldRateView by lazy { activity?.findViewById<View>(ViewIds.old_rate_tv) }

    private val newRateView by lazy { activity?.findViewById<View>(ViewIds.new_rate_tv) }

    private val oldTenorView by lazy { activity?.findViewById<View>(ViewIds.old_tenor_tv) }

    private val newTenorView by lazy { activity?.findViewById<View>(ViewIds.new_tenor_tv) }

    val confirmButton by lazy { activity?.findViewById<View>(ViewIds.confirm_btn) }

    private val bottomTipsView by lazy { activity?.findViewById<View>(ViewIds.bottom_tips_tv) }

    private val titleBar by lazy { activity?.findViewById<PpTitleBar>(ViewIds.title_bar) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_install_upgrade_succ_result_layout
    }

    override fun initData() {
        // The dialog is shown before subscribing, and exactly one of the two subscribe callbacks
        // hides it.
        showLoadingDialog(true)
        // zipWith waits for both requests and emits a single Pair only when both succeed. The
        // loading dialog is hidden on that emission or on an error.
        disposable = CreditRepository.getInstance().creditService.getVelleLixNew()
            .zipWith(
                CreditRepository.getInstance().creditService.getInstallmentLoanMainPage(),
                BiFunction { velleLixNewRes, installmentLoanMainPageRes ->
                    Pair(velleLixNewRes, installmentLoanMainPageRes)
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reached only after both requests succeed, since zipWith emits one Pair from the
                // two results.
                showLoadingDialog(false)
            }, {
                // An error from either request also hides the dialog, so it does not stay on
                // screen after a failure.
                showLoadingDialog(false)
            })
    }

    /**
     * Nullable and not assigned anywhere in this class.
     */
    var adjustQuotaBusinessResDto: QueryLoanDialogPopUpsBean.AdjustQuotaBusinessResDto? = null

    @JvmField var disposable: Disposable? = null

    override fun setupViewModel(): Int {
        // If the title bar or its back icon is not found, no listener is attached. Otherwise a
        // debounced click finishes the activity.
        titleBar?.backImageView?.let { backImageView ->
            setDebouncedClickListener(View.OnClickListener { activity?.finish() }, backImageView)
        }
        super.setupViewModel()
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels the request chain, so neither subscribe callback runs after the
        // fragment is destroyed.
        disposable?.dispose()

    }

}
