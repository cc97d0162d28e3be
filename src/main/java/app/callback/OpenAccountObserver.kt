/*
 * Handles the results of the credit account-opening network calls with one observer class, where
 * the mode given at construction decides how success and failure are treated. A session call
 * (MODE_CL_SESSION) stores the init data and apply id on the shared fragment. It then chains a
 * router-list request with a new observer in MODE_GET_ROUTER_LIST. That branch fills the
 * fragment's lists and then shows a verification or application dialog, routes directly, or calls
 * openOrUpgrade. Open-account and raise-amount modes hand their data to navigateResult, and
 * failures hide the loading dialog where one was shown and toast the message.
 */
package app.callback

import app.dialog3.DialogBuilder
import android.text.TextUtils
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.theme.PpStyleIds
import app.cache.CreditRepository
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.ui.dialog.CLVerifyJalreVoAccountDialog
import com.galviza.jalrevo.credit.ui.dialog.CreditApplicationDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Mode values come from the companion constants; any other value falls to the else branches, which
 * behave exactly like MODE_COMMON_RESULT.
 */
class OpenAccountObserver(
    val fragment: OpenAccountBaseFragment, val mode: Int
) : BaseObserver<Any?>() {

    /**
     * The four request modes hide the loading dialog before toasting; MODE_LOGGING toasts even a
     * null or empty message, while MODE_COMMON_RESULT and unknown modes toast only a non-empty
     * one.
     */
    public override fun onFailure(message: String?) {
        when (mode) {
            MODE_GET_ROUTER_LIST -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
            MODE_CL_SESSION -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
            MODE_OPEN_ACCOUNT -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
            MODE_RAISE_AMOUNT -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
            MODE_LOGGING -> {
                ToastUtils.showShort(message)
            }
            MODE_COMMON_RESULT -> {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message)
                }
            }
            else -> {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    /**
     * betaModel is cast to the response type the mode expects, so pairing a mode with the wrong
     * response type throws ClassCastException; a null response passes the nullable cast and is
     * caught by each branch's own null check.
     */
    public override fun onSuccess(betaModel: Any?) {
        when (mode) {
            MODE_GET_ROUTER_LIST -> {
                val rsp = betaModel as OcRouterResp?
                if (rsp == null || !rsp.isSuccess || rsp.data == null) {
                    // A null, unsuccessful or data-less router response ends the flow here, and
                    // the possibly null response message is toasted.
                    fragment.showLoadingDialog(false)
                    ToastUtils.showShort(rsp?.respMsg)
                    return
                }

                // customerTag becomes the fragment's productCode before any dialog or route
                // handling runs.
                fragment.productCode = rsp.data?.customerTag

                // Both lists are cleared first so a repeated router call does not append to stale
                // entries; resultList takes routeList, while routerList is filled only on the
                // non-verification path below.
                fragment.routerList.clear()
                fragment.resultList.clear()
                if (rsp.data?.routeList != null) {
                    fragment.resultList.addAll(rsp.data!!.routeList!!)
                }

                // sceneType 1, from the session init data stored earlier, shows the verification
                // dialog instead of the normal route handling and returns, leaving routerList
                // empty.
                fragment.initData?.sceneType?.let {
                    if (it == 1) {
                        CLVerifyJalreVoAccountDialog.newInstance(
                            rsp.data?.routeInfoList?.let { routeInfoList ->
                                val newList = ArrayList<OcRouterDetail?>()
                                // firstAdded flips once the first entry that is not
                                // oc_permission_router is kept, so only leading permission entries
                                // are dropped; for example [permission, A, permission, B] becomes
                                // [A, permission, B].
                                var firstAdded  = false

                                routeInfoList.forEach { routeInfo ->
                                    if (firstAdded) {
                                        // 如果已经添加过一个，直接添加当前项
                                        newList.add(routeInfo)
                                    } else if (!TextUtils.equals(
                                            "oc_permission_router", routeInfo?.routePath
                                        )
                                    ) {
                                        // 如果当前项不是 "oc_permission_router"，则添加并标记第一次添加完成
                                        newList.add(routeInfo)
                                        firstAdded = true
                                    }
                                    // 跳过 "oc_permission_router"，不进行添加
                                }
                                // A null routeInfoList passes null to the dialog rather than an
                                // empty list.
                                newList
                            }, UiActionFunction(
                                0, fragment, rsp
                            )
                        ).show(fragment.childFragmentManager, "showVerifyJalreVoAccountDialog")
                        return
                    }
                }
                // With two or more routes the user picks one in CreditApplicationDialogFragment,
                // with exactly one handleRoute runs directly, and with none the fragment opens or
                // upgrades the account.
                if ((rsp.data?.routeInfoList?.size ?: 0) > 0) {
                    fragment.routerList.addAll(rsp.data!!.routeInfoList!!)
                    if (rsp.data?.routeInfoList!!.size > 1) {
                        val dialog = CreditApplicationDialogFragment.newInstance(fragment.routerList)
                        dialog.countDownListener = OpenAccountCountDownListener(fragment, 3)
                        dialog.show(fragment.childFragmentManager, "CreditApplicationDialogFragment")
                    } else {
                        OpenAccountBaseFragment.handleRoute(fragment)
                    }
                } else {
                    fragment.openOrUpgrade()
                }
            }

            MODE_CL_SESSION -> {
                val rsp = betaModel as CLInitResp?
                if (rsp == null || !rsp.isSuccess) {
                    // On session failure, a LOAN_BIND_KYC_NUMBER_ERROR code gets a confirm dialog
                    // showing the server message; otherwise a non-empty message is toasted and an
                    // empty one shows nothing.
                    fragment.showLoadingDialog(false)
                    when {
                        TextUtils.equals(
                            "LOAN_BIND_KYC_NUMBER_ERROR", rsp?.respCode
                        ) -> {
                            val builder = DialogBuilder(fragment.requireContext())
                            builder.iconResId = DrawableIds.cs_authentication_failed_icon
                            builder.setTitle(ResourceIds.cs_cl_authentication_failed)
                            builder.message = rsp?.respMsg
                            builder.setPositiveButton(ResourceIds.cs_confirm, null)
                            builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
                            builder.show()
                        }
                        !TextUtils.isEmpty(rsp?.respMsg) -> {
                            ToastUtils.showShort(rsp?.respMsg)
                        }
                    }
                    return
                }
                // A successful session without an applyId cannot start routing, so a local error
                // string is shown instead.
                if (rsp.data == null || TextUtils.isEmpty(rsp.data?.applyId)) {
                    fragment.showLoadingDialog(false)
                    ToastUtils.showShort(fragment.getString(ResourceIds.cs_apply_id_empty))
                    return
                }

                // initData must be set before the router response arrives, because the
                // MODE_GET_ROUTER_LIST branch reads its sceneType.
                fragment.initData = rsp.data
                fragment.applyId = rsp.data?.applyId
                // The loading dialog stays up across the chained router request, and this observer
                // hides it only when that request fails.
                fragment.showLoadingDialog(true)
                val ocRouterReq = OcRouterReq(
                    false,
                    fragment.loanProductType,
                    2,
                    fragment.status,
                    false,
                    fragment.channel,
                    fragment.applyId
                )
                // The request runs on the IO scheduler and delivers on the main thread because the
                // handler touches dialogs and fragment state; the new observer registers its own
                // subscription with the same fragment.
                CreditRepository.getInstance().api.getRouterList(ocRouterReq).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OpenAccountObserver(fragment, MODE_GET_ROUTER_LIST))
            }

            MODE_OPEN_ACCOUNT -> {
                val rsp = betaModel as CLOpenAccountResp?
                fragment.showLoadingDialog(false)
                // The loading dialog was already hidden above, so it closes on both outcomes
                // before the failure toast.
                if (rsp == null || !rsp.isSuccess) {
                    ToastUtils.showShort(rsp?.respMsg)
                    return
                }
                // A successful response with null data does nothing further, with no toast and no
                // navigation.
                if (rsp.data != null) {
                    OpenAccountBaseFragment.navigateResult(fragment, rsp.data)
                }
            }

            MODE_RAISE_AMOUNT -> {
                val rsp = betaModel as OcInstallmentRaiseAmountRsp?
                fragment.showLoadingDialog(false)
                // Unlike open-account, raise-amount treats null data as a failure and toasts the
                // message.
                if (rsp == null || !rsp.isSuccess || rsp.data == null) {
                    ToastUtils.showShort(rsp?.respMsg)
                    return
                }
                OpenAccountBaseFragment.navigateResult(fragment, rsp.data)
            }

            MODE_COMMON_RESULT -> {
                // Only failures are surfaced, and only with a non-empty message; success is
                // silent.
                val result = betaModel as CommonResult?
                if (result == null || !result.isSuccess) {
                    if (!TextUtils.isEmpty(result?.respMsg)) {
                        ToastUtils.showShort(result?.respMsg)
                    }
                }
            }

            MODE_LOGGING -> {
                // Logging failures toast even a null or empty message.
                val result = betaModel as CommonResult?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showShort(result?.respMsg)
                }
            }

            else -> {
                val result = betaModel as CommonResult?
                if (result == null || !result.isSuccess) {
                    if (!TextUtils.isEmpty(result?.respMsg)) {
                        ToastUtils.showShort(result?.respMsg)
                    }
                }
            }
        }
    }

    /**
     * Passes the subscription to the fragment.
     *
     * @param d 当前的 Disposable 对象
     */
    public override fun onSubscribe(d: Disposable) {
        // All seven branches are identical, so the mode has no effect on subscription handling.
        when (mode) {
            MODE_GET_ROUTER_LIST -> fragment.addSubscription(d)

            MODE_CL_SESSION -> fragment.addSubscription(d)

            MODE_OPEN_ACCOUNT -> fragment.addSubscription(d)

            MODE_RAISE_AMOUNT -> fragment.addSubscription(d)

            MODE_LOGGING -> fragment.addSubscription(d)

            MODE_COMMON_RESULT -> fragment.addSubscription(d)

            else -> fragment.addSubscription(d)
        }
    }

    /**
     * Each call site must pair one of these modes with the response type its onSuccess branch
     * casts to.
     */
    companion object {
        const val MODE_GET_ROUTER_LIST: Int = 0
        const val MODE_CL_SESSION: Int = 1
        const val MODE_OPEN_ACCOUNT: Int = 2
        const val MODE_RAISE_AMOUNT: Int = 3
        const val MODE_LOGGING: Int = 4

        const val MODE_COMMON_RESULT: Int = 5
    }
}
