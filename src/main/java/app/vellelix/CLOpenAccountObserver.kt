/*
 * Handles the results of the open-account network calls for `CLOpenAccountBaseActivity`, with the
 * `type` given at construction choosing which response class is expected and how it is handled.
 * Type 1 handles the init call: it stores `initResult` and `userId` on the activity, then starts
 * the router-list request with a new type 0 observer. That makes type 0 depend on the state type 1
 * left behind. Type 0 refills the activity's route lists and either shows a verify dialog, starts
 * permission handling, continues the route flow, or falls back to `querySignAndNavigate`. Types 2
 * and 3 hide the loading dialog and open result screens through ARouter, passing the data as JSON.
 * Types 4 and 5 only toast failed results.
 */
package app.vellelix

import android.text.TextUtils
import app.cache.CreditRepository
import app.callback.UiActionFunction
import app.common.prefs.AppUtils2
import app.dialog3.DialogBuilders
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.theme.PpStyleIds
import app.util.HandlerWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenAccountBaseActivity
import com.galviza.jalrevo.credit.ui.dialog.CLVerifyJalreVoAccountDialog
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CLOpenAccountObserver(
    private val activity: CLOpenAccountBaseActivity,
    private val type: Int
) : BaseObserver<Any?>() {

    /**
     * Each branch casts `o` to the class its type expects, so pairing an observer with a call of a
     * different response class throws `ClassCastException` at the cast.
     */
    override fun onSuccess(o: Any?) {
        when (type) {
            0 -> {

                val response = o as OcRouterResp?
                if (response != null && response.isSuccess && response.data != null) {
                    val data = response.data
                    activity.channelCode = data?.customerTag
                    // Both route lists are cleared before they are refilled, so repeating the
                    // router query replaces the earlier routes rather than appending to them. The
                    // complete list gets `routeList`, or nothing if that list is null.
                    val tempRouteList = activity.otherPendingItems
                    tempRouteList.clear()
                    val routeList = activity.otherCompleteItems
                    routeList.clear()
                    routeList.addAll(if (response.data?.routeList != null) response.data.routeList else ArrayList())

                    var mFlag_KYC_External = false
                    // The flag is set only when `initResult` exists and its `sceneType` is exactly
                    // 1. A null `sceneType` leaves it false.
                    if (activity.initResult != null && activity.initResult!!.sceneType != null && activity.initResult!!.sceneType == 1) {
                        mFlag_KYC_External = true
                    }

                    if (mFlag_KYC_External) {
                        // Leading permission routes are skipped for the verify dialog
                        val mDialog: BaseDialogFragment =
                            CLVerifyJalreVoAccountDialog.newInstance(
                                response.data?.routeInfoList?.dropWhile {
                                    // `dropWhile` stops at the first entry that does not match. So
                                    // `[oc_permission_router, a, oc_permission_router]` becomes
                                    // `[a, oc_permission_router]`, and a null list stays null.
                                    TextUtils.equals("oc_permission_router", it?.routePath)
                                },
                                UiActionFunction(14, activity, response)
                            )
                        // This `return` skips the route-driven flow below, so in this branch the
                        // pending list stays empty and neither permissions nor
                        // `querySignAndNavigate` run.
                        mDialog.show(activity.supportFragmentManager, "showVerifyJalreVoAccountDialog")
                        return
                    }

                    // 走正常流程，有路由驱动
                    if (response.data?.routeInfoList != null && response.data.routeInfoList.isNotEmpty()) {
                        tempRouteList.addAll(response.data.routeInfoList)
                        // When the first route is the permission router, `routerIndex` starts at
                        // 1, the entry after it, and permissions are checked first. Otherwise it
                        // starts at 0 and the flow continues at once.
                        if (tempRouteList[0]?.routePath == "oc_permission_router") {
                            activity.routerIndex = 1
                            CLOpenAccountBaseActivity.checkAndRequestPermissions(activity)
                        } else {
                            activity.routerIndex = 0
                            activity.continueAfterPermissions()
                        }
                    } else {
                        // A null or empty `routeInfoList` falls through to `querySignAndNavigate`.
                        activity.querySignAndNavigate()
                    }
                } else {
                    // A null response toasts a null message.
                    activity.showLoadingDialog(false)
                    ToastUtils.showShort(if (response != null) response.respMsg else null)
                }
            }

            1 -> {

                val initResp = o as CLInitResp?
                if (initResp != null && initResp.isSuccess) {
                    // Success also needs a non-empty `applyId`. Missing data or an empty id toasts
                    // `cs_apply_id_empty` instead.
                    if (initResp.data == null || TextUtils.isEmpty(initResp.data.applyId)) {
                        activity.showLoadingDialog(false)
                        ToastUtils.showShort(activity.getString(ResourceIds.cs_apply_id_empty))
                    } else {
                        activity.initResult = initResp.data
                        activity.userId = if (activity.initResult != null) activity.initResult!!.applyId else null

                        // The loading dialog stays shown across the chained router call. The type
                        // 0 observer hides it on its failure paths.
                        activity.showLoadingDialog(true)
                        activity.applyPhone = ""

                        // The router result is delivered on the main thread to a new type 0
                        // observer, which reads the `initResult` set just above.
                        CreditRepository.getInstance().apiService.getRouterList(
                            OcRouterReq(
                                false,
                                activity.loanProductType,
                                2,
                                activity.routeType,
                                activity.isInstallment,
                                activity.applyEnterPoint,
                                activity.userId
                            )
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CLOpenAccountObserver(activity, 0))

                    }
                } else {
                    activity.showLoadingDialog(false)
                    val errorCode = initResp?.respCode
                    // Only this error code gets the failure dialog with the server message. Other
                    // codes with a non-empty message get a toast, and an empty message shows
                    // nothing.
                    if (TextUtils.equals("LOAN_BIND_KYC_NUMBER_ERROR", errorCode)) {
                        DialogBuilders(activity).apply {
                            icon = DrawableIds.cs_authentication_failed_icon
                            setTitle(ResourceIds.cs_cl_authentication_failed)
                            message = initResp?.respMsg
                            setPositiveButton(ResourceIds.cs_confirm, null)
                            themeId = PpStyleIds.ppFlexiCashDialogTheme
                            show()
                        }
                    } else if (!TextUtils.isEmpty(initResp?.respMsg)) {
                        ToastUtils.showShort(initResp?.respMsg)
                    }
                }

            }

            2 -> {

                // The loading dialog is hidden before the result is checked, on both the success
                // and failure paths.
                val responseResult = o as CLOpenAccountResp?
                activity.showLoadingDialog(false)
                if (responseResult != null && responseResult.isSuccess && responseResult.data != null) {
                    val data = responseResult.data
                    // When `sceneType` is 1, the `CreditBindSuccess` RN page opens instead of an
                    // ARouter result screen.
                    if (activity.initResult != null && activity.initResult!!.sceneType != null && activity.initResult!!.sceneType == 1) {
                        app.drawee.AppUtils2.goToRnPage(null, "CreditBindSuccess")
                    } else {
                        // Only `INSTALLMENT_LOAN` picks the upgrade result route. Any other
                        // product type, null included, gets the open result route.
                        val url =
                            if ("INSTALLMENT_LOAN" == activity.loanProductType)
                                "/credit_score/ol_upgrade_installment_result_activity"
                            else
                                "/credit_score/ol_open_result_activity"
                        ARouter.getInstance().build(url)
                            .withString("cl_open_result", (HandlerWrapper.getInstance().gson as Gson).toJson(data))
                            .withString("cl_loan_product_type", activity.loanProductType)
                            .navigation()
                    }
                } else {
                    ToastUtils.showShort(responseResult?.respMsg)
                }

            }

            3 -> {

                val rsp = o as OcInstallmentRaiseAmountRsp?
                activity.showLoadingDialog(false)
                if (rsp != null && rsp.isSuccess && rsp.data != null) {
                    // This result always goes to the open result route, whatever the product type.
                    ARouter.getInstance().build("/credit_score/ol_open_result_activity")
                        .withString("cl_open_result", (HandlerWrapper.getInstance().gson as Gson).toJson(rsp.data))
                        .withString("cl_loan_product_type", activity.loanProductType)
                        .navigation()
                } else {
                    ToastUtils.showShort(rsp?.respMsg)
                }

            }

            4, 5 -> {
                // A successful result does nothing, and the loading dialog is not touched for
                // types 4 and 5.
                val response = o as CommonResult?
                if (response == null || !response.isSuccess) {
                    ToastUtils.showShort(response?.respMsg)
                }
            }

        }
    }

    /**
     * For types 0 to 3 the loading dialog is hidden and the message is toasted. Types 4 and 5 only
     * toast, and any other type does nothing.
     */
    override fun onFailure(message: String?) {
        when (type) {
            0 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }

            1 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }

            2 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }

            3 -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }

            4, 5 -> {
                ToastUtils.showShort(message)
            }

        }
    }

    /**
     * Every type, including values outside 0 to 5, registers its disposable with the activity.
     */
    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> activity.addSubscription(d)
            1 -> activity.addSubscription(d)
            2 -> activity.addSubscription(d)
            3 -> activity.addSubscription(d)
            4 -> activity.addSubscription(d)
            5 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }
}
