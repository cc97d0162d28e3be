/*
 * Handles the responses of credit requests made for an OcApplyRouter, with an integer type passed
 * at construction selecting both the expected response class and the follow-up. Types 0 to 3 hide
 * the router's loading indicator, then show a one-time dialog or open a URL, navigate to a result
 * screen, or send a further request. Types 4 to 6 only show a toast when the call fails. Every
 * subscription is registered with the router through addDisposable. Type 2 can chain into a new
 * request whose response is handled by a fresh type 1 callback.
 */
package credit.router

import android.content.pm.PackageInfo
import android.text.TextUtils
import app.cache.CreditRepository
import app.callback2.ActionClickListener
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.theme.PpStyleIds
import app.util.HandlerWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.resp.CLH5BorrowUrlResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A type outside 0 to 6 makes both onSuccess and onFailure do nothing, and a response of a class
 * other than the one cast for its type throws ClassCastException.
 */
class CreditCallback(private val router: OcApplyRouter, private val type: Int) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        OcApplyRouter.addDisposable(router, d)
    }

    override fun onSuccess(obj: Any?) {
        when (type) {
            0 -> {
                // A null response casts to null and falls through to the toast branch, which then
                // receives a null message.
                val resp: CLH5BorrowUrlResp? = obj as CLH5BorrowUrlResp?
                router.showLoading(false)
                // TextUtils.isEmpty treats a null URL as empty, so a missing h5BorrowUrl is
                // handled the same as a failed response.
                if (resp != null && resp.isSuccess && !TextUtils.isEmpty(resp.data?.h5BorrowUrl)) {
                    // The dialog is shown only once; afterwards the URL is opened directly
                    if (SPUtils.getInstance().getBoolean("show_h5_borrow_dialog", true)) {
                        val borrowUrl = resp.data?.h5BorrowUrl
                        val builder = DialogBuilders.Builder(router.fragment?.context)
                        builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
                        builder.cancelable = false
                        builder.title = MessageDialog.trimText(
                            router.fragment?.getString(ResourceIds.cs_cl_h5_borrow_dialog_title)
                        )
                        builder.message = router.fragment?.getString(ResourceIds.cs_cl_h5_borrow_dialog_content)
                        val positiveText = router.fragment?.getString(CoreResourceRefs.ResourceIds.core_got_it)
                        val positiveListener = ActionClickListener(borrowUrl, 5)
                        builder.positiveText = positiveText
                        builder.positiveListener = positiveListener
                        builder.create().show()
                        // The flag is written only after the dialog is shown, so the direct-open
                        // path below applies from the next success onward.
                        SPUtils.getInstance().put("show_h5_borrow_dialog", false)
                    } else {
                        resp.data?.h5BorrowUrl?.let {
                            // When getOpenUrlIntent returns null, apply is skipped and nothing is
                            // opened.
                            IntentUtils.getOpenUrlIntent(it, true)?.apply {
                                ActivityUtils.startActivity(this)
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }

            1 -> {
                val resp: CLOpenAccountResp? = obj as CLOpenAccountResp?
                router.showLoading(false)
                if (resp != null && resp.isSuccess && resp.data != null) {
                    // The response data is serialized with the Gson held by HandlerWrapper and
                    // passed as a string extra under "cl_open_result".
                    ARouter.getInstance().build("/credit_score/ol_open_result_activity")
                        .withString("cl_open_result", (HandlerWrapper.getInstance().gson as Gson).toJson(resp.data))
                        .navigation()
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }

            2 -> {
                val resp: OcSignStatusResp? = obj as OcSignStatusResp?
                router.showLoading(false)
                if (resp != null && resp.isSuccess && resp.data != null) {
                    // A data type of 0 sends the open-account request; any other value, including
                    // null, navigates to the last protocol screen.
                    if (resp.data?.type == 0) {
                        // The count stays 0 when the activity is unavailable, the package list is
                        // empty, or listing throws.
                        var pkgSize = 0
                        try {
                            val installedPackages: List<PackageInfo?>? =
                                router.fragment?.activity?.packageManager?.getInstalledPackages(0)
                            if (!installedPackages.isNullOrEmpty()) {
                                pkgSize = installedPackages!!.size
                            }
                        } catch (e: Exception) {
                            // A failure here is only printed, and the request below is still sent
                            // with a package count of 0.
                            e.printStackTrace()
                        }
                        val appsFlyerId = ""
                        // Loading was already hidden above; the type 1 callback hides it again
                        // when this request responds and then opens the result screen.
                        CreditRepository.instance.api.openVelleLix(
                            CLOpenAccountReq(
                                router.bizId,
                                router.userId,
                                appsFlyerId,
                                pkgSize,
                                false,
                                false,
                                router.applyId,
                                router.businessType
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CreditCallback(router, 1))
                    } else {
                        router.navigateTo("/credit_score/cl_last_protocol_activity")
                    }
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }

            3 -> {
                val rsp: OcInstallmentRaiseAmountRsp? = obj as OcInstallmentRaiseAmountRsp?
                router.showLoading(false)
                if (rsp != null && rsp.isSuccess && rsp.data != null) {
                    // Uses the same destination and extra key as type 1, but fills the extra with
                    // the raise-amount data.
                    ARouter.getInstance().build("/credit_score/ol_open_result_activity").withString(
                        "cl_open_result",
                        (HandlerWrapper.getInstance().gson as Gson).toJson(rsp.data)
                    )
                        .navigation()
                } else {
                    ToastUtils.showShort(rsp?.respMsg)
                }
            }

            4, 5, 6 -> {
                // These types never call showLoading, and a successful response causes no UI
                // change.
                val resp: CommonResult? = obj as CommonResult?
                if (resp == null || !resp.isSuccess) {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
        }
    }

    override fun onFailure(message: String) {
        when (type) {
            // For types 0 to 3, a failure hides the loading indicator before showing the toast,
            // matching the success path.
            0, 1, 2, 3 -> {
                router.showLoading(false)
                ToastUtils.showShort(message)
            }

            4, 5, 6 -> {
                ToastUtils.showShort(message)
            }
        }
    }

    private fun logError(s: String) {
    }
}
