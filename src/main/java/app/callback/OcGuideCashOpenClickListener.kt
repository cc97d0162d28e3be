/*
 * Routes clicks on the guide-to-open screen: action 0 navigates back, and otherwise only the open
 * button is handled. That handler reads the fragment's clMainData to choose one outcome: an
 * overdue-bill dialog, a hand-off to the external cash app or its download link, a "try again
 * later" result screen, or the init-apply request. The request path sets ProviderHolder's index to
 * 2 and shows a loading dialog first, then hands the result to OpenAccountObserver. Every branch
 * that does not return early ends with a click-tracking event.
 */
package app.callback

import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData
import com.galviza.jalrevo.credit.ui.fragment.OcGuideCashOpenFragment
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.cache.CreditRepository
import app.config.ProviderHolder
import app.vellelix.LoanRepayClickListener
import common.AppUtils2.createDialog as showCashFlexiIOweDialog

/**
 * Click handler of [OcGuideCashOpenFragment]: action 0 goes back, any other action handles
 * the "open Flexi" button.
 */
class OcGuideCashOpenClickListener(
    private val fragment: OcGuideCashOpenFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action check runs before the view id is looked at, so a back listener navigates back
        // whichever view it is attached to.
        if (action == 0) {
            fragment.activity?.onBackPressed()
            return
        }

        when (v.id == R.id.open_flexi_tv) {
            true -> {
                // Without a context no outcome is chosen, but the click is still tracked below.
                if (fragment.context != null) {
                    if (fragment.clMainData?.okCardAccountStatus != null &&
                        fragment.clMainData?.okCardAccountStatus == 1
                    ) {
                        // An overdue Flexi bill blocks opening; the click is not tracked in this case
                        showCashFlexiIOweDialog(
                            fragment.requireContext(),
                            0,
                            R.string.cs_flexi_overdue,
                            null,
                            R.drawable.cs_oc_finance_tip_warn_icon_black,
                            null,
                            null,
                            fragment.getString(R.string.cs_borrow_when_flexi_bill_overdue),
                            null,
                            fragment.getString(R.string.cs_cl_oc_repay),
                            LoanRepayClickListener.INSTANCE,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            R.style.ppFlexiCashDialogTheme
                        )
                        return
                    } else if (fragment.clMainData?.shuntType != null &&
                        fragment.clMainData?.shuntType == 2 ||
                        (fragment.clMainData?.velleLixWhitelistData)?.busiType == 12 ||
                        (fragment.clMainData?.velleLixWhitelistData)?.busiType == 13
                    ) {
                        //请先下载FlexiCash
                        if (AppUtils.isAppInstalled("com.legend.cash")) {
                            // This branch runs when shuntType is 2 or the whitelist busiType is 12
                            // or 13. Because && binds tighter than ||, the null check guards only
                            // the shuntType comparison.
                            AppCommonUtils.openCashApp(fragment.context)
                        } else {
                            // TextUtils.isEmpty treats both a null and an empty URL as missing, so
                            // either case shows the toast instead of opening a link.
                            if (!TextUtils.isEmpty(fragment.clMainData?.cashAppDownloadUrl)) {
                                AppCommonUtils.openLink(fragment.clMainData?.cashAppDownloadUrl)
                            } else {
                                ToastUtils.showLong("download Flexi Cash url is null")
                            }
                        }
                    } else {
                        // A null clMainData or a null remainingDays counts as 0, which sends the
                        // click to the apply request rather than the waiting screen.
                        val remainingDays = fragment.clMainData?.remainingDays ?: 0
                        if (remainingDays > 0) {
                            // Builds a failed-open result for the cooldown. For example,
                            // remainingDays 3 gives the message "Please try again after 3 days".
                            // The source falls back to 2 when the fragment's applySource is null.
                            val data = OcApplyResultData(
                                "",
                                2,
                                0, 0, 0,
                                "Please try again after " + fragment.clMainData?.remainingDays.toString() + " days",
                                fragment.applySource ?: 2,
                                "",
                                null
                            )
                            // The result screen receives the payload as a JSON string in the
                            // "cl_open_result" extra, serialized with the Gson instance held by
                            // HandlerWrapper.
                            ARouter.getInstance()
                                .build("/credit_score/ol_open_result_activity")
                                .withString(
                                    "cl_open_result",
                                    (HandlerWrapper.getInstance().gson as Gson).toJson(data)
                                )
                                .navigation()
                        } else {
                            // The index is set before the request starts, so it is already 2
                            // whatever the observer later does.
                            ProviderHolder.getInstance().index = 2
                            // The loading dialog is shown before subscribing, so it is visible
                            // while the request runs.
                            fragment.showLoadingDialog(true)
                            // The request runs on the io scheduler and its result comes back on
                            // the main thread, where OpenAccountObserver (session mode) can use the fragment.
                            CreditRepository.getInstance().apiService
                                .clInitApply(
                                    CLInitReq(
                                        fragment.channel,
                                        fragment.loanProductType,
                                        2,
                                        null,
                                        false
                                    )
                                ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    OpenAccountObserver(
                                        fragment,
                                        1
                                    )
                                )
                        }
                    }
                }
                // If loginTextView is null, the safe call yields null and toString() sends the
                // text "null" as the element label.
                StatisticsUtil.getInstance().trackClickElement(
                    "OcGuideCashOpenFragment_element_click",
                    fragment.loginTextView?.text.toString(), ""
                )
            }
            // Clicks on any other view end here without being tracked.
            false -> return
        }
    }
}
