/*
 * Turns the result states of one request made from an OcApplyBaseActivity into UI reactions, with
 * an integer type, fixed at construction, choosing which response class and reaction applies. In
 * every type, a LoadingState shows the loading dialog, and a SuccessResult or ErrorResult hides it
 * before anything else runs. Success paths open result screens through ARouter, React Native pages
 * or links, hand data to callbacks held on the activity, or call back into the activity to
 * continue the flow, and many of them finish the activity. Several paths also adjust the
 * activity's shared initialRouterIndex counter, so the order and number of delivered results
 * affect that counter.
 */
package app.credit.callback2

import app.dialog3.DialogBuilder
import android.os.Bundle
import android.text.TextUtils
import app.drawee.AppUtils2
import logging.LogUtils
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.view.showContextToast
import app.view.showResultToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountResp
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultResp
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentRaiseAmountRsp
import com.galviza.jalrevo.credit.bean.resp.OcOneLoopDataResp
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLLastProtocolActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.ui.dialog.OcALiFaceSuccessDialog
import com.galviza.jalrevo.util.ToastUtils
import credit.router.CreditRouterManager
import org.greenrobot.eventbus.EventBus

/**
 * Implements Function1 so an instance can be passed wherever a (ResultState<Any?>) -> Unit is
 * expected. Loading dialog calls go through view and everything else goes through activity. Types
 * 0 to 7 each have their own branch, and any other value falls through to the sign-status branch.
 * Each SuccessResult payload is cast with as to the class its type expects, so a payload of
 * another class throws ClassCastException.
 */
class OcApplyResponseHandler(
    private val view: OcApplyBaseActivity,
    private val activity: OcApplyBaseActivity,
    private val type: Int
) : Function1<ResultState<Any?>, Unit> {
    /**
     * May be called once per state change. A LoadingState only shows the dialog; the final
     * SuccessResult or ErrorResult is the one that hides it and acts.
     */
    override fun invoke(p1: ResultState<Any?>) {
        when(type){
            // Apply-result handling: both outcomes end on the same apply result page, and the
            // activity closes.
            0 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val data = p1.data as OcApplyResultResp
                        if (data.isSuccess) {
                            // Status 0 only adds a toast. Navigation below still runs because data
                            // is non-null.
                            if (data.data?.applyStatus == 0) {
                                ToastUtils.showLong(activity.getString(ResourceIds.cs_oc_activiting_tips))
                            }
                            if (data.data != null) {
                                // The result is serialized to JSON with the shared Gson instance
                                // and passed as the "oc_apply_result" string extra, so the
                                // receiving page must parse the same shape.
                                ARouter.getInstance().build("/credit_score/oc_apply_result_activity")
                                    .withString(
                                        "oc_apply_result",
                                        HandlerWrapper.getInstance().gson.toJson(data.data)
                                    )
                                    .navigation()
                                activity.finish()
                            } else {
                                // With isSuccess true but null data, nothing navigates and the
                                // activity stays open.
                                ToastUtils.showShort("apply result is null")
                            }
                        } else {//error
                            // Builds a result object by position, with 2 in the second slot and
                            // the server respMsg, so the failure shows on the same page as a
                            // success. The argument order must match the OcApplyResultData
                            // constructor.
                            val applyResultData = OcApplyResultData(
                                "", 2, 0L, 0L, 0L, data.respMsg,
                                activity.applyData?.applySource, "", null
                            )
                            ARouter.getInstance().build("/credit_score/oc_apply_result_activity")
                                .withString(
                                    "oc_apply_result",
                                    HandlerWrapper.getInstance().gson.toJson(applyResultData)
                                )
                                .navigation()
                            activity.finish()
                        }

                        // Decrements on every SuccessResult of this type, whether or not isSuccess
                        // is true, and also on ErrorResult. LoadingState leaves the counter alone.
                        // It runs after finish(), so the counter is updated on a finishing
                        // activity.
                        activity.initialRouterIndex -= 1
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(p1.error)
                        activity.initialRouterIndex -= 1
                    }
                }
            }
            // Account-opening response: success chooses among several result destinations, and
            // failure shows a toast.
            1 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val openVelleLixRsp = p1.data as CLOpenAccountResp
                        LogUtils.log(activity.TAG, 3, "openVelleLixRsp >>>")
                        if (openVelleLixRsp.isSuccess) {
                            // When isSuccess is true but data is null, no branch navigates and the
                            // activity is not finished, but the counter below is still
                            // decremented.
                            if (openVelleLixRsp.data != null) {
                                // sceneType 1 wins over any businessType. This branch opens the RN
                                // page without finishing the activity.
                                if (activity.applyData != null && activity.applyData?.sceneType == 1) {
                                    AppUtils2.goToRnPage(null, "CreditBindSuccess")
                                } else if (activity.businessType.equals(
                                        "INSTALLMENT_LOAN",
                                        false
                                    )
                                ) {
                                    // The INSTALLMENT_LOAN check is case-sensitive because
                                    // ignoreCase is false. Only the data part of the response is
                                    // serialized, under "cl_open_result".
                                    ARouter.getInstance()
                                        .build("/credit_score/ol_upgrade_installment_result_activity")
                                        .withString(
                                            "cl_open_result",
                                            HandlerWrapper.getInstance().gson.toJson(openVelleLixRsp.data)
                                        )
                                        .navigation()
                                    activity.finish()
                                } else {
                                    val data = openVelleLixRsp.data
                                    // This flag comes from the router manager and may be null; the
                                    // when below compares it with true.
                                    val jumpRnApplyResult = CreditRouterManager.getInstance().cashInstallment
                                    LogUtils.log(
                                        activity.TAG,
                                        3,
                                        "gotoApplyResultPage >>> mBusinessType=" + activity.businessType +
                                                ", jumpRnApplyResult=" + jumpRnApplyResult
                                    )
                                    // JALREVO_CARD is checked first, so the card flow never
                                    // reaches the RN result page even when jumpRnApplyResult is
                                    // true. The comparison with true also treats a null flag as
                                    // false.
                                    when {
                                        activity.businessType == "JALREVO_CARD" -> {
                                            val applyId = activity.applyData?.applyId
                                            val pendingUrl = CreditRouterManager.getInstance().pendingUrl
                                            LogUtils.log(
                                                "CreditRouterManager",
                                                3,
                                                "gotoApplyResultPage >>> pendingUrl=$pendingUrl"
                                            )
                                            // TextUtils.isEmpty treats null as empty, so a null
                                            // applyId or pendingUrl leads to the error toast.
                                            // Otherwise the built pending URL gets applyId
                                            // appended as a query parameter.
                                            if (!TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(pendingUrl)) {
                                                AppCommonUtils.openLink(
                                                    AppConfig.buildUrl(pendingUrl) + "&applyId=" + applyId
                                                )
                                                // Runs only after the link was opened, closing the
                                                // routed credit pages.
                                                CreditRouterManager.getInstance()
                                                    .closeAllRoutePages()
                                            } else ToastUtils.showLong("Service error, applyId=$applyId, pendingUrl=$pendingUrl")
                                        }
                                        jumpRnApplyResult == true -> {
                                            // The Bundle collects the apply id, product,
                                            // serialized submit data and the three router URLs.
                                            // putString accepts null, so missing values are passed
                                            // as null instead of failing.
                                            val map = Bundle()
                                            map.putString(
                                                "creditApplyId",
                                                activity.applyData?.applyId
                                            )
                                            map.putString(
                                                "loanProduct",
                                                activity.businessType
                                            )
                                            map.putString(
                                                "submitData",
                                                HandlerWrapper.getInstance().gson.toJson(data)
                                            )
                                            map.putString(
                                                "successUrl",
                                                CreditRouterManager.getInstance().successUrl
                                            )
                                            map.putString(
                                                "errorUrl",
                                                CreditRouterManager.getInstance().errorUrl
                                            )
                                            map.putString(
                                                "pendingUrl",
                                                CreditRouterManager.getInstance().pendingUrl
                                            )
                                            AppUtils2.goToRnPage(map, "LoanCreditResult")
                                        }
                                        else -> {
                                            // Default path: uses the same "cl_open_result" key as
                                            // the installment branch, but a different route.
                                            ARouter.getInstance()
                                                .build("/credit_score/ol_open_result_activity")
                                                .withString(
                                                    "cl_open_result",
                                                    HandlerWrapper.getInstance().gson.toJson(data)
                                                )
                                                .navigation()
                                        }
                                    }
                                    // Runs after every branch of the when above, including the
                                    // JALREVO_CARD error toast. The activity closes even when no
                                    // result page was opened.
                                    activity.finish()
                                }
                            }
                        } else {
                            // On failure only CLLastProtocolActivity closes; other subclasses stay
                            // open. The toast is still shown with activity as its context.
                            if (activity is CLLastProtocolActivity) activity.finish()
                            showResultToast(activity, openVelleLixRsp)
                        }

                        // Like type 0, this decrements after any SuccessResult, including the
                        // null-data and failure cases.
                        activity.initialRouterIndex -= 1
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(p1.error)
                        // The ErrorResult path closes CLLastProtocolActivity the same way as a
                        // failed response, then decrements.
                        if (activity is CLLastProtocolActivity) activity.finish()
                        activity.initialRouterIndex -= 1
                    }
                }
            }
            // Raise-amount response: businessType decides whether the screen closes or navigates.
            2 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val loanRsp = p1.data as OcInstallmentRaiseAmountRsp
                        // This when has no else branch. For any other businessType, a success only
                        // hides the dialog. On SuccessResult this type never touches
                        // initialRouterIndex.
                        when (activity.businessType) {
                            "INSTALLMENT_RAISE_AMOUNT" -> {
                                if (!loanRsp.isSuccess) {
                                    // The third argument is a lambda that finishes the activity.
                                    // The activity is therefore closed from that lambda and not
                                    // directly here.
                                    activity.showErrorMessageDialog(loanRsp.respMsg, activity.getString(CoreResourceRefs.core_confirm), {
                                        activity.finish()
                                    })
                                } else {
                                    // Posts a MessageEvent over the default EventBus before
                                    // finishing, so subscribers are notified of the success.
                                    EventBus.getDefault().post(MessageEvent(385))
                                    activity.finish()
                                }
                            }
                            "CASH_INSTALLMENT_RAISE_AMOUNT"->{
                                if (!loanRsp.isSuccess) {
                                    showResultToast(activity, loanRsp)
                                } else {
                                    // Adds a second extra, "cl_loan_product_type", to the same
                                    // route used by the type 1 default path, so the result page
                                    // can tell this product apart.
                                    ARouter.getInstance().build("/credit_score/ol_open_result_activity")
                                        .withString(
                                            "cl_open_result",
                                            HandlerWrapper.getInstance().gson.toJson(loanRsp.data)
                                        ).withString("cl_loan_product_type","CASH_INSTALLMENT_RAISE_AMOUNT")
                                        .navigation()
                                    activity.finish()
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        // INSTALLMENT_RAISE_AMOUNT shows the error and closes.
                        // CASH_INSTALLMENT_RAISE_AMOUNT shows no message, keeps the activity open
                        // and only decrements the counter. Any other businessType does nothing
                        // further.
                        when(activity.businessType){
                            "INSTALLMENT_RAISE_AMOUNT" -> {
                                showContextToast(activity, msg)
                                activity.finish()
                            }
                            "CASH_INSTALLMENT_RAISE_AMOUNT"->{
                                activity.initialRouterIndex -= 1
                            }
                        }

                    }
                }
            }
            // Installment main-page response: success opens the upgrade result page, and failure
            // shows a toast.
            3 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val loanRsp = p1.data as CLInstallmentLoanMainPageResp
                        if (!loanRsp.isSuccess) {

                            showResultToast(activity, loanRsp)
                        } else {
                            // Unlike type 1, the whole response, not only its data, is serialized,
                            // under the "extra_data" key.
                            ARouter.getInstance()
                                .build("/credit_score/ol_upgrade_installment_result_activity")
                                .withString(
                                    "extra_data",
                                    HandlerWrapper.getInstance().gson.toJson(loanRsp)
                                )
                                .navigation()
                            activity.finish()
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        // Error handling is the same as in type 2, keyed on the same businessType
                        // values.
                        when(activity.businessType){
                            "INSTALLMENT_RAISE_AMOUNT" -> {
                                showContextToast(activity, msg)
                                activity.finish()
                            }
                            "CASH_INSTALLMENT_RAISE_AMOUNT"->{
                                activity.initialRouterIndex -= 1
                            }
                        }
                    }
                }
            }
            // Auth-info response: the outcome is forwarded to verifyInfoCallback. If that callback
            // is null, a failure only shows a toast and a success has no visible effect.
            4 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val authInfoRsp = p1.data as AllAuthInfoRsp
                        if (authInfoRsp.isSuccess) {
                            // Only the data part is passed on success.
                            activity.verifyInfoCallback?.verifySuccess(authInfoRsp.data)
                        } else {
                            // On failure the same message is both toasted and forwarded, so the
                            // callback should not show it again.
                            showContextToast(activity, authInfoRsp.respMsg)
                            activity.verifyInfoCallback?.verifyFailed(authInfoRsp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        showContextToast(activity, msg)
                        activity.verifyInfoCallback?.verifyFailed(msg)
                    }
                }
            }
            // One-loop data response: it follows the same pattern as type 4, but with
            // oneLoopCallback.
            5 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val initResp = p1.data as OcOneLoopDataResp
                        if (initResp.isSuccess) {
                            activity.oneLoopCallback?.onSuccess(initResp.data)
                        } else {
                            showContextToast(activity, initResp.respMsg)
                            activity.oneLoopCallback?.onFailed(initResp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        showContextToast(activity, msg)
                        activity.oneLoopCallback?.onFailed(msg)
                    }
                }
            }
            // Open-card response: success shows a dialog whose dismissal closes the activity, and
            // failure shows a dialog or a toast depending on the response code.
            6 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val openOkCardRsp = p1.data as CommonResult
                        if (openOkCardRsp.isSuccess) {
                            // Compares the runtime class name with the two paths stored on the
                            // activity. If either matches, the counter is left unchanged;
                            // otherwise it goes up by one. This is the only increment in the
                            // handler.
                            if (activity.javaClass.name.equals(activity.startApplyActivityPath) || activity.javaClass.name.equals(activity.aLiFaceGuidePath)) {
                            } else
                                activity.initialRouterIndex += 1
                            // The dismiss listener finishes the activity however the dialog is
                            // dismissed.
                            val alFaceSuccessDialog = OcALiFaceSuccessDialog(activity)
                            alFaceSuccessDialog.setOnDismissListener {
                                activity.finish()
                            }
                            alFaceSuccessDialog.show()
                        } else {
                            // This one response code gets a dialog with an icon, a title and the
                            // server message. Other codes get a toast only if respMsg is
                            // non-empty, so an empty message shows nothing.
                            if (TextUtils.equals(
                                    "LOAN0000051",
                                    openOkCardRsp.respCode
                                )
                            ) {
                                val builder = DialogBuilder(activity)
                                builder.iconResId = DrawableIds.cs_failed_sorry_icon
                                builder.setTitleText("Sorry")
                                builder.message = openOkCardRsp.respMsg
                                // A null listener means the confirm button only dismisses the
                                // dialog.
                                builder.setPositiveButton(ResourceIds.cs_confirm, null)
                                builder.show()
                            } else if (!TextUtils.isEmpty(openOkCardRsp.respMsg)) {
                                showContextToast(activity, openOkCardRsp.respMsg)
                            }
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        showContextToast(activity, msg)
                    }
                }
            }
            // Skip-one-loop response: it follows the pattern of type 5, but with skipLoopCallback.
            7 -> {
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val skipRsp = p1.data as OcSkipOneLoopResp
                        if (skipRsp.isSuccess) {
                            // Unlike types 4 and 5, the whole response object is passed on, not
                            // just its data.
                            activity.skipLoopCallback?.onSuccess(skipRsp)
                        } else {
                            showContextToast(activity, skipRsp.respMsg)
                            activity.skipLoopCallback?.onFailed(skipRsp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        showContextToast(activity,msg)
                        activity.skipLoopCallback?.onFailed(msg)
                    }
                }
            }
            else ->{
                // Every type outside 0 to 7 reaches this branch, which treats the payload as a
                // sign-status response.
                when (p1) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)

                        val statusData = p1.data as OcSignStatusResp
                        // A successful response with null data is treated as a failure and shows
                        // respMsg.
                        if (!statusData.isSuccess || statusData.data == null) {
                            showContextToast(activity, statusData.respMsg)
                        } else {

                            // data.type 0 submits the account opening directly. For any other
                            // data.type, sceneType 1 also submits; otherwise the last protocol
                            // page opens. For example, data.type 1 with applyData null leads to
                            // the protocol page.
                            if (statusData.data?.type == 0) {
                                activity.submitOpenAccount()
                            } else {
                                // applyData?.sceneType is null when applyData is null, so the
                                // explicit null check and the safe call give the same result.
                                if (activity.applyData != null && activity.applyData?.sceneType == 1) {
                                    activity.submitOpenAccount()
                                } else
                                    activity.navigateToUrl("/credit_score/cl_last_protocol_activity", null)
                            }
                        }

                    }
                    is ErrorResult -> {
                        // Errors here only show a toast. Nothing is submitted or opened, and the
                        // counter is unchanged.
                        view.showLoadingDialog(false, true)
                        val msg = p1.error
                        showContextToast(activity, msg)
                    }
                }
            }
        }
    }
}
