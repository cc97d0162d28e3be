/*
 * Handles credit-home request results for CLMainFragment, and the mode fixed at construction
 * decides how the response is cast and acted on. Mode 0 takes an H5 borrow URL: the first time it
 * shows an explanatory dialog and clears a preference flag, and later it opens the URL directly.
 * Mode 1 takes the installment withdraw query and leads to another cash app, the borrow screen, or
 * a dialog. That dialog's confirm sends a signing request, whose result comes back to a new
 * instance in mode 2. Every subscription is registered with the fragment through addSubscription.
 */
package app.callback

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.CLH5BorrowUrlResp
import com.galviza.jalrevo.credit.bean.resp.QueryInstallmentWithdrawResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLMainActivity
import com.galviza.jalrevo.credit.ui.dialog.AgentAutoRepaymentDialog
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.dialog3.Builder
import app.dialog3.MessageDialog
import io.reactivex.disposables.Disposable
import app.cache.CreditRepository
import app.util.ObservableTransformerOnMain
import com.galviza.jalrevo.credit.bean.req.SignInstallmentWithdrawReq
import com.galviza.jalrevo.credit.ui.dialog.AgentAutoRepaymentDialogListener
import app.resources7.ResourceIds
import app.theme.PpStyleIds as StyleIds
import app.util.AppCommonUtils

/**
 * The mode is read on every callback, so one instance serves a single request type. Mode 2
 * instances are created by the dialog confirm in mode 1.
 */
class CreditMainResultCallback(val fragment: CLMainFragment, val mode: Int) : BaseObserver<Any?>() {

    override fun onSuccess(t: Any?) {
        when (mode) {
            0 -> {
                val result = t as CLH5BorrowUrlResp?
                fragment.showLoadingDialog(false)
                // A null response, a failed one and a blank URL all end here after the loading
                // dialog is hidden. For a null response, the toast gets a null respMsg.
                if (result == null || !result.isSuccess() || TextUtils.isEmpty(result.data?.h5BorrowUrl)) {
                    ToastUtils.showShort(result?.respMsg)
                    return
                }
                // The flag defaults to true, so the first successful result shows the dialog. The
                // flag is then written false even when context is null and no dialog was shown.
                if (SPUtils.getInstance().getBoolean("show_h5_borrow_dialog", true)) {
                    val url = result.data?.h5BorrowUrl
                    fragment.context?.let {
                        Builder(it).apply {
                            themeId = StyleIds.ppFlexiCashDialogTheme
                            cancelable = false
                            title = MessageDialog.trimText(
                                fragment.getString(
                                    ResourceIds.cs_cl_h5_borrow_dialog_title
                                )
                            )
                            message = fragment.getString(ResourceIds.cs_cl_h5_borrow_dialog_content)
                            positiveText = fragment.getString(CoreStrings.core_got_it)
                            // The URL goes to the positive-button listener; this branch does not
                            // open it itself.
                            positiveListener = MultiActionClickListener(0, fragment, url)
                        }.create().show()
                    }
                    SPUtils.getInstance().put("show_h5_borrow_dialog", false)
                } else {
                    // Marks the host activity for a refresh before leaving for the URL. The cast
                    // assumes the fragment sits in CLMainActivity.
                    fragment.activity?.let { (it as CLMainActivity).pendingRefresh = true }
                    val uri =
                        result.data?.h5BorrowUrl?.let { IntentUtils.getOpenUrlIntent(it, true) }
                    if (uri != null) {
                        ActivityUtils.startActivity(uri)
                    }
                }
            }
            1 -> {
                // Unlike mode 0, this cast is to a non-null type, so a null response throws here.
                val result = t as QueryInstallmentWithdrawResp
                fragment.showLoadingDialog(false)
                // When the server asks for a move to the cash app, this branch always returns. It
                // launches the installed app, or else opens downloadUrl as a URL intent for type 3
                // or through openLink for type 4. Any other type, or an empty URL, returns having
                // done nothing.
                if (result.isSuccess() && result.data?.moveCashApp?.moveStrategy == true) {

                    if (AppUtils.isAppInstalled("com.legend.cash")) {
                        AppCommonUtils.openCashApp(fragment.context)
                        return
                    }

                    val downLoadUrl = result.data?.moveCashApp?.downloadUrl
                    if (!TextUtils.isEmpty(downLoadUrl)) {
                        if (result.data?.moveCashApp?.downloadOpenType == 3) {
                            val url = result.data?.moveCashApp?.downloadUrl
                            ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(url, true))
                            return
                        }
                        if (result.data?.moveCashApp?.downloadOpenType == 4) {
                            val link = result.data?.moveCashApp?.downloadUrl
                            AppCommonUtils.openLink(link)
                            return
                        }
                    }

                    return
                }

                // A signed protocol goes straight to the borrow screen with account type 9. A
                // failed query and an unsigned protocol both fall through to the repayment dialog.
                if (result.isSuccess() &&
                    result.data?.signedProtocolRes?.result == true
                ) {
                    ARouter.getInstance()
                        .build("/credit_score/cl_borrow_activity")
                        .withInt("cl_account_type", 9)
                        .navigation()
                } else {
                    AgentAutoRepaymentDialog(
                        fragment.requireContext(),
                        object : AgentAutoRepaymentDialogListener {
                            // Agreeing signs the withholding protocol; mode 2 opens the borrow
                            // screen once the signing succeeded.
                            override fun onConfirm() {
                                CreditRepository.ApiInstanceHolder.getInstance().api
                                    .signInstallmentLoanWithdrawPreCheck(SignInstallmentWithdrawReq(1))
                                    .compose(ObservableTransformerOnMain<CommonResult>())
                                    .subscribe(CreditMainResultCallback(fragment, 2))
                            }

                            // The dialog closes itself; a cancel asks for nothing further.
                            override fun onCancel() = Unit
                        }
                    ).show()
                }
            }

            2 -> {
                // Only a successful signing opens the borrow screen; an unsuccessful response is
                // ignored without a message.
                val result = t as CommonResult
                if (result.isSuccess()) {
                    ARouter.getInstance()
                        .build("/credit_score/cl_borrow_activity")
                        .withInt("cl_account_type", 9)
                        .navigation()
                }
            }

            else -> {
                t as CommonResult?
            }
        }
    }

    /**
     * Modes 0 and 1 hide the loading dialog before the toast. Mode 2 leaves it alone, and other
     * modes do nothing.
     */
    override fun onFailure(e: String?) {
        when (mode) {
            0 -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(e)
            }

            1 ->{
                fragment.showLoadingDialog(false)
                ToastUtils.showLong(e)
            }

            2 -> {
                ToastUtils.showLong(e)
            }
        }
    }

    private fun showMessage(topic: String) {

    }

    override fun onSubscribe(d: Disposable) {
        fragment.addSubscription(d)
    }
}
