/*
 * Handles results for the assets screen, chosen by type: 0 loads the user's asset amounts, and any
 * other value queries the security guarantee state. Both show the loading dialog while loading,
 * dismiss it on success or error, and stop the pull-to-refresh spinner. Type 0 stores the amounts
 * on the activity and re-renders the stored value on error. The other type shows either a shield
 * badge or a guarantee view that is inflated once.
 */
package app.home

import android.view.View
import teller.coupon.NavigationClickListener
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountV2Resp
import com.galviza.jalrevo.main.export.bean.rsp.GuaranteeQueryRsp
import com.galviza.jalrevo.ui.activity.MyAssetsActivity

/**
 * view and activity have the same type; dialog calls go through view, while binding and state go
 * through activity.
 */
class MyAssetsCallback(private val view: MyAssetsActivity, private val activity: MyAssetsActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        when (type) {
            0 -> {
                when (val rsp = result as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val resp = rsp.data as CommonBeanResult<*>
                        // The stored amount is reused by the error branch, so a failed refresh
                        // re-renders the last successful values; a null payload stores null.
                        activity.assetsAmount = resp.data as GetUserAssetsAmountV2Resp?
                        activity.renderAssets(activity.assetsAmount)

                        val data: GetUserAssetsAmountV2Resp? = resp.data as GetUserAssetsAmountV2Resp?
                        activity.showSavingReport(data?.savingMonthReport)

                        activity.binding?.let {
                            it.refreshLayout.isRefreshing = false
                        }

                        activity.binding?.let {
                            it.loadingView.gone()
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)

                        activity.binding?.let {
                            it.refreshLayout.isRefreshing = false
                        }

                        activity.binding?.let {
                            it.loadingView.gone()
                        }

                        // The value rendered is the one from the last success, or whatever
                        // assetsAmount held before any success arrived.
                        activity.renderAssets(activity.assetsAmount)
                    }
                }
            }
            else -> {
                when (val rsp = result as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val resp = rsp.data as CommonBeanResult<*>
                        // The spinner stops before isSuccess is checked, so a failed business
                        // result still ends the refresh; this type never hides loadingView.
                        activity.binding?.let {
                            it.refreshLayout.isRefreshing = false
                        }
                        if (resp.isSuccess) {
                            val queryRsp = resp.data as GuaranteeQueryRsp?
                            if (queryRsp != null) {
                                if (queryRsp.guaranteeSuccess) {
                                    // The shield is the guarantee badge; this layout has no
                                    // separate guarantee label.
                                    activity.binding?.let {
                                        it.ivShield.setVisibleOrGone(true)
                                    }
                                } else if (AppCommonUtils.isActivityAlive(activity)) {
                                    try {
                                        // The null check makes this block run once: later results
                                        // reuse the stored view and attach no second listener.
                                        if (activity.securityGuaranteeView == null) {
                                            activity.binding?.let {
                                                it.layoutSecurityGuaranteedStub.setVisibleOrGone(true)
                                            }

                                            // The lookup follows the stub's visibility change. An
                                            // exception before this assignment is swallowed and
                                            // leaves the field null, so the next result tries
                                            // again.
                                            activity.securityGuaranteeView = activity.findViewById<View>(ViewIds.layoutSecurityGuaranteed)
                                            activity.securityGuaranteeView?.setOnClickListener(NavigationClickListener(12))
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }

                            }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)

                        activity.binding?.let {
                            it.refreshLayout.isRefreshing = false
                        }
                    }
                }
            }
        }
    }

}
