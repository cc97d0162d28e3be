/*
 * Handles the result of one credit routing request, choosing its work from the type constant fixed
 * at construction: opening an account, reading business config, loading the route list, checking
 * whether to skip OneLoop, starting OneLoop, opening credit or raising the amount. Each branch
 * casts the untyped result to its own response class, then writes shared state on the manager
 * (cashInstallment, customerTag, processInfo, routerInfoList, currentIndex) or moves the route
 * flow on through it. Every subscription except the business-config query goes into
 * manager.disposables. On failure most branches show the message, and several step the manager's
 * route position back.
 */
package credit.router

import android.text.TextUtils
import app.resources9.ResourceIds as CoreResourceRefs
import app.credit.state.CreditStateHolder
import app.drawee.AppUtils2
import json.JsonConverter
import app.log.Logger
import app.resources7.ResourceIds
import com.galviza.mtn.sdk.MTN
import com.galviza.mtn.sdk.config.Configuration
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.AppCommonConfig
import com.galviza.jalrevo.credit.bean.CreditProcessInfo
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcOneLoopDataResp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.CLVerifyJalreVoAccountDialog
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class CreditRouterCallback(private val manager: CreditRouterManager, val type: Int) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        // 查询业务配置的订阅不加入管理
        if (type != TYPE_QUERY_BUSINESS) {
            manager.disposables.add(d)
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            TYPE_APPLY_LOAN -> {
                val response = result as CLOpenAccountResp?
                manager.dismissLoading()
                // Success needs both isSuccess and non-null data; the false flag separates this
                // from the raise-amount branch, which passes true.
                if (response?.isSuccess == true && response.data != null) {
                    manager.gotoApplyResultPage(response.data, false)
                } else {
                    // A null or empty respMsg leaves msg null, so no toast is shown at all.
                    val msg = response?.respMsg?.takeIf {
                        !TextUtils.isEmpty(it)
                    }
                    msg?.let {
                        ToastUtils.showLong(it)
                    }
                    // For JALREVO_CARD a failed open-account steps currentIndex back by one, so
                    // the same route step is used again on the next attempt.
                    if (TextUtils.equals(manager.loanProduct, "JALREVO_CARD")) {
                        manager.currentIndex--
                    }
                }
            }

            TYPE_QUERY_BUSINESS -> {
                // 查询业务配置
                val response = result as CommonBeanResult<*>?
                Logger.log("CreditRouterManager", 3, "queryBusinessConfig >>> onSuccess")
                if (response?.isSuccess == true && response.data != null) {
                    val data: Map<String, Any?> = (response.data as Map<String, Any?>)
                    try {
                        // The config arrives as a JSON string under APP_COMMON_CONFIG and is
                        // parsed into AppCommonConfig.
                        val configJson = data["APP_COMMON_CONFIG"] as String?
                        val commonConfig: AppCommonConfig? =
                            JsonConverter.getInstance().fromJson(configJson, AppCommonConfig::class.java)
                        // cashInstallment becomes true only when openAccountResultRNFlag equals 1.
                        // A parse exception is caught, so cashInstallment keeps its old value,
                        // whereas a request failure (onFailure) sets it to false.
                        manager.cashInstallment = commonConfig?.openAccountResultRNFlag == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            TYPE_QUERY_CREDIT_INFO -> {
                val result = result as OcRouterResp?
                Logger.log("CreditRouterManager", 3, "loanRoute onSuccess >>>")
                if (result?.isSuccess == true && result.data != null) {
                    manager.customerTag = result.data?.customerTag
                    CreditStateHolder.getInstance().orderNo = manager.loanProduct
                    // Builds the process record from applyId, loanProduct, a scene string
                    // ("OK_CARD_APPLY" for OK_CARD, "CASH_LOAN_APPLY" for every other product),
                    // the current index and a mutable copy of the route list.
                    val processInfo = CreditProcessInfo(
                        manager.applyId,
                        manager.loanProduct,
                        if (manager.loanProduct == "OK_CARD") "OK_CARD_APPLY" else "CASH_LOAN_APPLY",
                        manager.currentIndex,
                        result.data?.routeInfoList?.toMutableList()
                    )
                    manager.processInfo = processInfo
                    manager.routerInfoList = result.data?.routeInfoList
                    // sceneType 1 takes the bind path, which shows the verify dialog; every other
                    // value takes the loan path.
                    if (manager.sceneType != 1) {
                        if (TextUtils.equals(manager.loanProduct, "LOAN_WITHDRAW") && !manager.routerInfoList.isNullOrEmpty()) {
                            // 只有一个权限路由时直接处理路由列表
                            var isLoan = manager.routerInfoList?.size == 1 &&
                                    TextUtils.equals("oc_permission_router", manager.routerInfoList?.get(0)?.routePath)
                            if (isLoan) {
                                manager.handleRouterList(manager.routerInfoList)
                            } else {
                                // 申请贷款，弹出入参弹窗
                                Logger.log("CreditRouterManager", 3, "creditBorrow >>>")
                                // If the fragment reference has been cleared this returns without
                                // showing anything, though processInfo and routerInfoList are
                                // already stored.
                                val loanCreditFragment = manager.mLoanCreditFragmentRef.get() ?: return
                                loanCreditFragment.parentFragmentManager.let {
                                    val fillYourInformationDialogFragment =
                                            CLFillYourInformationDialogFragment.newInstance().apply {
                                                // The dialog receives a CreditBindFunction with
                                                // value 2, while the verify dialog below uses 0.
                                                supplier = CreditBindFunction(
                                                        manager,
                                                        2
                                                    )
                                            }
                                    fillYourInformationDialogFragment.show(it, "showFillYourInformationDialog")
                                }
                            }
                        } else {
                            // Other products, or LOAN_WITHDRAW with an empty or null list, hand
                            // the list straight to handleRouterList.
                            manager.handleRouterList(manager.routerInfoList)
                        }
                    } else {
                        Logger.log("CreditRouterManager", 3, "creditBind >>>")
                        val loanCreditFragment = manager.mLoanCreditFragmentRef.get() ?: return
                        loanCreditFragment.parentFragmentManager.let {
                            // infoList stays null when routerInfoList is null, and that null goes
                            // to the dialog.
                            var infoList: ArrayList<OcRouterDetail?>? = null
                            var flag = false
                            // 跳过开头的权限路由
                            manager.routerInfoList?.let { routerInfoList ->
                                val list = arrayListOf<OcRouterDetail?>()
                                // Only leading permission routes are dropped: once a
                                // non-permission route is seen, flag stays true and everything
                                // after it is kept. Example: [perm, perm, A, perm, B] becomes [A,
                                // perm, B], and a list of only permission routes becomes empty.
                                routerInfoList.forEach { detail ->
                                    if (flag) {
                                        list.add(detail)
                                    } else {
                                        if (!TextUtils.equals("oc_permission_router", detail?.routePath)) {
                                            list.add(detail)
                                            flag = true
                                        }
                                    }
                                }
                                infoList = list
                            }
                            CLVerifyJalreVoAccountDialog.newInstance(infoList, CreditBindFunction(manager, 0)).let {
                                    verifyJalreVoAccountDialog -> verifyJalreVoAccountDialog.show(it, "showVerifyJalreVoAccountDialog")
                            }
                        }
                    }
                } else {
                    // Codes in CREDIT_INTERCEPT_CODES get no UI here. FX000007 opens the
                    // business-failed dialog and other codes show a toast; a missing respMsg falls
                    // back to the cs_cl_service_busy string.
                    if ( !CreditRouterManager.CREDIT_INTERCEPT_CODES.contains(result?.respCode)) {
                        val msg = result?.respMsg ?: BaseApplication.getContext().getString(ResourceIds.cs_cl_service_busy)
                        if ("FX000007" == result?.respCode) {
                            manager.showBusinessFailedDialog(msg)
                        } else {
                            ToastUtils.showLong(msg)
                        }
                    }
                }
            }

            TYPE_QUERY_ROUTES -> {
                val response = result as OcSkipOneLoopResp?
                if (response?.isSuccess == true) {
                    // data is a nullable Boolean, so only an explicit false opens OneLoopAct; true
                    // or null resumes with the next route.
                    if (response.data == false) {
                        // 跳转到OneLoop页面
                        AppUtils2.goToRnPage(
                            null,
                            "OneLoopAct"
                        )
                    } else {
                        // 跳转到下一个路由
                        CreditRouterManager.resumeRouterNext(manager)
                    }
                } else {
                    // An unsuccessful response steps the route index back without showing any
                    // message.
                    manager.decrementRouteIndex()
                }
            }

            TYPE_ROUTE_ONE_LOOP -> {
                val response = result as OcOneLoopDataResp?
                if (response?.isSuccess == true && response.data != null) {
                    val oneLoopData = response.data
                    Logger.log("CreditRouterManager", 3, "routerOneLoop >>>")
                    // With no top activity the branch returns silently and leaves the route index
                    // unchanged.
                    val activity = ActivityUtils.getTopActivity() ?: return
                    // The SDK is initialised on every call with a key and environment read from
                    // string resources; the environment string is parsed with toInt, which throws
                    // NumberFormatException if it is not numeric.
                    MTN.init(
                        BaseApplication.getContext(),
                        activity.getString(CoreResourceRefs.core_one_loop_secret_key),
                        activity.getString(CoreResourceRefs.core_one_loop_env).toInt())
                    MTN.start(Configuration().apply {
                        // auth_id carries the id from the OneLoop response data, which links the
                        // SDK session to this request.
                        auth_id = oneLoopData?.id
                        mtn_id = "100016"
                        phone = ""
                        agreeUrl = ""
                    }) { taskBean ->
                        Logger.log("CreditRouterManager", 3, "routerOneLoop callback")
                        Logger.log("CreditRouterManager", 3, "result code: ${taskBean.resultCode}, msg: ${taskBean.msg}")
                        // RESULT_YES opens OneLoopAct, and any other result code goes to
                        // verifyPasswordTask with the same activity and true.
                        if (taskBean.resultCode == MTN.RESULT_YES) {
                            // 跳转到OneLoop页面
                            AppUtils2.goToRnPage(
                                null,
                                "OneLoopAct"
                            )
                        } else {
                            CreditRouterManager.verifyPasswordTask(manager, activity, true)
                        }
                    }
                } else {
                    manager.decrementRouteIndex()
                }
            }

            // 开通oc
            TYPE_INSTALLMENT_OPEN_CREDIT -> {
                // Like TYPE_APPLY_LOAN on success, but on failure it toasts respMsg even when it
                // is null or empty and never changes the route index.
                val response = result as CLOpenAccountResp?
                manager.dismissLoading()
                if (response?.isSuccess == true && response.data != null) {
                    manager.gotoApplyResultPage(response.data, false)
                } else {
                    ToastUtils.showLong(response?.respMsg)
                }
            }

            else -> {
                // Reached by TYPE_INSTALLMENTS_LOAN and by any unlisted type, so the result must
                // be an OcInstallmentRaiseAmountRsp; true tells gotoApplyResultPage that this is
                // the raise-amount case.
                val response = result as OcInstallmentRaiseAmountRsp?
                if (response?.isSuccess == true && response.data != null) {
                    manager.gotoApplyResultPage(response.data, true)
                } else {
                    ToastUtils.showShort(response?.respMsg)
                }
            }
        }
    }

    override fun onFailure(msg: String?) {
        when (type) {
            TYPE_APPLY_LOAN -> {
                manager.dismissLoading()
                val message = msg?.takeIf { !TextUtils.isEmpty(it) }
                message?.let {
                    ToastUtils.showLong(it)
                }
                // Mirrors the unsuccessful-response path in onSuccess, so a network failure on
                // JALREVO_CARD also steps currentIndex back by one.
                if (TextUtils.equals(manager.loanProduct, "JALREVO_CARD")) {
                    manager.currentIndex--
                }
            }

            TYPE_QUERY_BUSINESS -> {
                Logger.e("CreditRouterManager", "queryBusinessConfig >>> error, $msg")
                // Falls back to false here, unlike a parse error in onSuccess, which leaves the
                // previous value in place.
                manager.cashInstallment = false
            }

            TYPE_QUERY_ROUTES -> {
                // The route index is stepped back before any toast, and an empty message shows
                // nothing.
                manager.decrementRouteIndex()
                val message = msg?.takeIf { !TextUtils.isEmpty(it) }
                message?.let {
                    ToastUtils.showShort(it)
                }
            }

            TYPE_ROUTE_ONE_LOOP -> {
                manager.decrementRouteIndex()
                val message = msg?.takeIf { !TextUtils.isEmpty(it) }
                message?.let {
                    ToastUtils.showLong(it)
                }
            }

            TYPE_QUERY_CREDIT_INFO -> {
                // Unlike the route branches, a failed route-list load only logs and toasts; no
                // index or route state changes.
                Logger.e("CreditRouterManager", "loanRoute onFail >>> $msg")
                ToastUtils.showLong(msg)
            }

            // 开通oc
            TYPE_INSTALLMENT_OPEN_CREDIT -> {
                // Clears the loading state first so the toast is not left behind an open loading
                // indicator.
                manager.dismissLoading()
                ToastUtils.showLong(msg)
            }

            else -> ToastUtils.showShort(msg)
        }
    }

    /**
     * Only TYPE_INSTALLMENTS_LOAN has no branch of its own; it reaches the else branches of
     * onSuccess and onFailure.
     */
    companion object {
        const val TYPE_APPLY_LOAN = 0 // 开户
        const val TYPE_ROUTE_ONE_LOOP = 1 // oneLoop
        const val TYPE_QUERY_BUSINESS = 2 // 查询业务配置
        const val TYPE_QUERY_ROUTES = 3 // 查询是否跳过oneLoop
        const val TYPE_QUERY_CREDIT_INFO = 4 // 贷款路由
        const val TYPE_INSTALLMENT_OPEN_CREDIT = 5 // 开通oc
        const val TYPE_INSTALLMENTS_LOAN = 6 // 提额
    }
}
