/*
 * A single RxJava-style observer serves many unrelated requests, and the integer kind picks the
 * branch in all three overrides. Each branch casts host, payload and the delivered value to the
 * types that kind expects. onSubscribe hands the disposable to whichever object owns the request's
 * lifetime. onSuccess or onFailure then hides loading, reports respMsg or the failure message, and
 * on success navigates or writes results into the owning screen or router. Kinds 12 and 11 form a
 * chain: 12 stores the init data on the router and asks for the route list, and 11 reads that
 * stored init data when the list arrives. Passing objects of the wrong type for a kind only fails
 * when a callback runs, as a ClassCastException.
 */
package app.atm.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPinFragment
import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoNewContactsListActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.bean.req.GetCustomerServiceUrlReq
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.GetCustomerServiceUrlRsp
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.core.db.entity.RequestContact
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.ui.dialog.CoinRewardDialog
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.CLVerifyJalreVoAccountDialog
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.echat.EchatActivity
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCheckSignReq
import com.galviza.jalrevo.main.export.bean.rsp.GetCoinRsp
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBizOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryCancelOrderReasonResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantPreviewActivity
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.callback.UiActionFunction
import app.callback.DismissListener
import app.callback.ItemClickAdapter
import app.clicks.SwitchClickListener
import app.credit.item.ProductClickAction
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import app.event.EventPoster
import app.resources9.CoreResourceRefs
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import app.util.CommonUtils
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.update.LocationManager2
import app.callbacks4.TaskDispatcher
import app.text.UtilHelpers
import app.home.CoinRewardDialogListener
import loading3.LoadingDialog2
import referearn.ReferEarnResolvePresenter
import credit.router.OcApplyRouter

/**
 * The roles of host and payload vary by kind. For kinds 6 to 10, 13 and 15 the screen or presenter
 * sits in payload and host carries request data, while the remaining numbered kinds keep the
 * screen or router in host.
 */
class ActionCallback : BaseObserver<Any?> {
    /**
     * Values 0 through 15 have their own branches, and any other value falls into the else
     * branches, which expect a TaskDispatcher host and an ItemClickAdapter payload.
     */
    @JvmField
    val kind: Int
    /**
     * For most kinds this is the owning screen or router, but for kinds 6, 7, 8, 9, 10, 13 and 15
     * it is request data such as a string, a RequestContact or a request bean.
     */
    @JvmField
    val host: Any?
    @JvmField
    val payload: Any?

    constructor(kind: Int, host: Any?, payload: Any?) {
        this.kind = kind
        this.host = host
        this.payload = payload
    }

    // Same as the other constructor, but takes the payload first.
    constructor(payload: Any?, kind: Int, host: Any?, unused: Boolean) {
        // The trailing boolean is never read, so an object built this way behaves the same as one
        // from the first constructor.
        this.kind = kind
        this.host = host
        this.payload = payload
    }

    /**
     * Each branch undoes the loading state its request started and reports the message. Kinds 1
     * and 4 also close their screen, and kind 11 signals the end of the route request.
     */
    override fun onFailure(message: String?) {
        val payloadRef = payload
        val hostRef = host
        when (kind) {
            0 -> {
                val page = hostRef as BookingDetailPage
                page.showLoadingDialog(false)
                // The message is passed through unchanged, even when it is null.
                ToastUtils.showLong(message)
            }
            1 -> {
                val page = hostRef as CashierDeskPage
                page.showLoadingDialog(false)
                ToastUtils.showLong(message)
                // Closing here matches the unsuccessful-result path in onSuccess, so the cashier
                // screen never stays open after a failed order creation.
                page.finish()
            }
            2 -> {
                ToastUtils.showLong(message)
            }
            3 -> {
                val activity = hostRef as Activity
                // Any Activity is accepted as host, but only BaseActivity subclasses have a
                // loading dialog to hide; other activities just get the toast.
                if (activity is BaseActivity) activity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            4 -> {
                ToastUtils.showLong(message)
                val act = hostRef as GetCoinRewardsActivity
                act.showLoadingDialog(false)
                act.finish()
            }
            5 -> {
                val loginActivity = hostRef as LogInActivity
                loginActivity.showLoadingDialog(false)
                // The failure goes to the login screen's own error handler with an empty first
                // argument instead of a toast.
                loginActivity.handleLoginError("", message)
            }
            6 -> {
                // For this kind the activity arrives in payload; host holds the RequestContact,
                // which only the success path reads.
                val contactsActivity = payloadRef as JalreVoNewContactsListActivity
                contactsActivity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            7 -> {
                (payloadRef as AuthPinFragment).loader.dismiss()
                // The fragment's loader is dismissed directly rather than through a
                // showLoadingDialog call.
                ToastUtils.showLong(message)
            }
            8 -> {
                val echatActivity = payloadRef as EchatActivity
                echatActivity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            9 -> {
                // Kinds 9 and 10 fail identically and differ only in what they do on success.
                val merchantActivity = payloadRef as ThirdPartyMerchantActivity
                merchantActivity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            10 -> {
                val merchantActivity = payloadRef as ThirdPartyMerchantActivity
                merchantActivity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            11 -> {
                val router = hostRef as OcApplyRouter
                router.showLoading(false)
                ToastUtils.showShort(message)
                // The route-list-finished event is posted with an empty JSON object here as well
                // as after every kind-11 success result, so listeners see the end of the request
                // either way.
                CommonUtils.postEventWithContent("GET_ROUTE_LIST_FINISH", JSONObject().toString(), null)
            }
            12 -> {
                val router = hostRef as OcApplyRouter
                router.showLoading(false)
                // Kind 12 shows the toast but posts no finish event.
                ToastUtils.showShort(message)
            }
            13 -> {
                // Kind 13 only reports the failure; its presenter in payload is used solely for
                // the subscription.
                ToastUtils.showShort(message)
            }
            14 -> {
                val repayActivity = hostRef as OcInstallmentRepayActivity
                repayActivity.showLoadingDialog(false)
                ToastUtils.showLong(message)
            }
            15 -> {
                // Kind 15 only reports the failure here, unlike its unsuccessful-result path,
                // which also resets the OTP view.
                ToastUtils.showLong(message)
            }
            else -> {
                (hostRef as TaskDispatcher).onFail(message ?: "")
            }
        }
    }

    /**
     * The value is the decoded response, and its concrete type depends on kind. Each branch checks
     * isSuccess (or nullness) before acting and usually shows respMsg when the check fails.
     */
    override fun onSuccess(value: Any?) {
        val payloadRef = payload
        val hostRef = host
        when (kind) {
            0 -> {
                val result = value as CommonResult
                val page = hostRef as BookingDetailPage
                page.showLoadingDialog(false)
                // suc is the result when successful and null otherwise, so exactly one of the two
                // if blocks below runs.
                val suc = if (result.isSuccess) result else null
                if (suc != null) {
                    (payloadRef as BookingDetailController).loadOrderDetail()
                    // The owner stored in uiState supplies both the context for the intent and
                    // the order id.
                    val owner = page.uiState.value as BookingDetailOwner
                    val ownerPage = owner.page
                    // The order id is sent to the cancellation-reason screen under the
                    // APPOINTMENT_ORDER_ID extra.
                    val intent = Intent(ownerPage, ReasonForCancellationPage::class.java)
                    intent.putExtra("APPOINTMENT_ORDER_ID", ownerPage.orderShopId)
                    ownerPage.startActivity(intent)
                    // The steps run in this order: the detail reload is requested, the reason
                    // screen starts, and then event 407 is posted on the default EventBus.
                    EventPoster.postEvent(407, EventBus.getDefault())
                }
                if (suc == null) {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            1 -> {
                val result = value as CommonBeanResult<*>
                val page = hostRef as CashierDeskPage
                page.showLoadingDialog(false)
                val suc = if (result.isSuccess) result else null
                if (suc != null) {
                    // A successful result may still carry null data, so it is cast as nullable
                    // before use.
                    val data = suc.data as CreateBizOrderResp?
                    if (data != null) {
                        val ctrl = payloadRef as CashierDeskController
                        // Setting it goes through the controller's change observer. A success with
                        // null data leaves the previous order in place.
                        ctrl.depositOrderData = data
                    }
                }
                if (suc == null) {
                    ToastUtils.showLong(result.respMsg)
                    // An unsuccessful order creation closes the cashier screen after the toast.
                    page.finish()
                }
            }
            2 -> {
                val result = value as QueryCancelOrderReasonResp
                val suc = if (result.isSuccess) result else null
                if (suc != null) {
                    // A null reason list is treated as empty, so "Other" is always present as the
                    // last entry. For example, a server list [A, B] becomes [A, B, Other], and
                    // null becomes [Other].
                    val tmp = suc.data ?: emptyList<String>()
                    val arr = ArrayList<String>(tmp)
                    arr.add("Other")
                    // The reasons go to the ReasonState in payload, while the page in host is only
                    // used in onSubscribe.
                    val st = payloadRef as ReasonState
                    st.reasons = arr
                }
                if (suc == null) {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            3 -> {
                val result = value as CommonBeanResult<*>
                val activity = hostRef as Activity
                if (activity is BaseActivity) activity.showLoadingDialog(false)
                if (result.isSuccess) {
                    try {
                        // The chat screen is opened through ARouter with the entry type from the
                        // request in payload and the URL from the response. Any exception raised
                        // while building or navigating is caught with no further handling.
                        ARouter.getInstance()
                            .build("/main/echat")
                            .withString("extra_type", (payloadRef as GetCustomerServiceUrlReq).entryType)
                            .withString("linkUrl", (result.data as GetCustomerServiceUrlRsp).url)
                            .navigation()
                    } catch (e: Exception) {
                    }
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            4 -> {
                val resp = value as GetCoinRsp
                val act = hostRef as GetCoinRewardsActivity
                // This kind hides loading through the activity's LoadingDialog2 field rather than
                // showLoadingDialog, and a null dialog is skipped.
                val loadingDialog: LoadingDialog2? = act.loadingDialog
                loadingDialog?.hide()
                if (resp != null) {
                    if (resp.isSuccess) {
                        // A popup in the response opens the reward dialog. A response without one
                        // has nothing to show, so the activity finishes immediately.
                        val popup = resp.data?.popWindowsDTO
                        if (popup != null) {
                            // The payload string and the activity go to the dialog listener.
                            val listener = CoinRewardDialogListener(payloadRef as String, act)
                            CoinRewardDialog(act, listener).apply {
                                // The dismiss listener is of kind 1 and receives the response and
                                // the activity.
                                setOnDismissListener(DismissListener(1, resp, act))
                                show()
                                // fillData runs after show() and uses the popup together with the
                                // activity's top background URI and button color.
                                fillData(resp.data.popWindowsDTO, act.topBgUri, act.buttonColor)
                            }
                        } else {
                            act.finish()
                        }
                    } else {
                        // An unsuccessful response opens a message dialog titled with the trimmed
                        // core oops string, whose confirm button uses SwitchClickListener kind 18.
                        val builder = DialogBuilders.Builder(act)
                        builder.dismissOnOutside = false
                        builder.title = MessageDialog.trimText(act.getString(CoreResourceRefs.core_oops))
                        builder.message = (resp.respMsg ?: "")
                        builder.positiveText = act.getString(R.string.cv_confirm)
                        builder.positiveListener = SwitchClickListener(act, 18)
                        builder.create().apply {
                            // Outside touches and cancel are both disabled, so only the confirm
                            // button can close the dialog.
                            setCanceledOnTouchOutside(false)
                            setCancelable(false)
                            show()
                        }
                    }
                }
            }
            5 -> {
                // The cast only checks the value's type, and the User is not used further. The
                // SignUpRsp comes from the earlier sign-up result carried in payload.
                value as User
                val loginActivity = hostRef as LogInActivity
                loginActivity.showLoadingDialog(false)
                val rsp = (payloadRef as CommonBeanResult<*>).data as SignUpRsp
                loginActivity.onLoginSuccess(rsp)
            }
            6 -> {
                val response = value as JalreVoContactQueryResp
                val contactsActivity = payloadRef as JalreVoNewContactsListActivity
                contactsActivity.showLoadingDialog(false)
                if (response.isSuccess) {
                    // Friends open the profile with the server's contact. Otherwise a new contact
                    // is built from the RequestContact in host, copying alias, member id, name,
                    // favourite and friend flags, phone, photo and request source.
                    if (response.data.isFriend) {
                        ContactProfileActivity.start(contactsActivity, response.data)
                    } else {
                        val pc = JalreVoContact()
                        val req = hostRef as RequestContact
                        pc.alias = req.alias
                        pc.contactsMemberId = req.contactsMemberId
                        pc.fullName = req.fullName
                        pc.isFavourite = req.isFavourite
                        pc.setFriend(req.isFriend)
                        pc.phone = req.phone
                        pc.photoPath = req.photoPath
                        pc.requestSource = req.requestSource
                        ContactProfileActivity.start(contactsActivity, pc)
                    }
                } else {
                    ToastUtils.showLong(response.respMsg)
                }
            }
            7 -> {
                // The value is cast as nullable so the null check below can handle a missing
                // result.
                val result = value as CommonBeanResult<*>?
                val frag = payloadRef as AuthPinFragment
                // A null result, null data or an unsuccessful flag all end as the generic
                // authentication-failure message with the loader dismissed, and the return skips
                // the PIN checks.
                if (result == null || result.data == null || !result.isSuccess) {
                    frag.loader.dismiss()
                    val errMsg = StringIds.ac_msg_authentication_fail
                    frag.showError(frag.resources.getString(errMsg))
                    return
                }
                val pinRsp = result.data as CheckPinRsp
                // On a valid PIN the PIN string from host is encrypted with
                // SecurityUtils.encryptPin and submitted, and the loader is left showing on this
                // path.
                if (pinRsp.isValidate) {
                    val pin = hostRef as String
                    // The server token is forwarded only when the fragment's hasToken is set and
                    // the token is non-empty; in every other case the PIN is submitted with null.
                    if (frag.hasToken && !TextUtils.isEmpty(pinRsp.token)) {
                        frag.submitPin(SecurityUtils.encryptPin(pin), pinRsp.token)
                    } else {
                        frag.submitPin(SecurityUtils.encryptPin(pin), null)
                    }
                } else {
                    frag.loader.dismiss()
                    // A locked account shows the locked message. Otherwise validateCount fills the
                    // retries-left message.
                    if (pinRsp.isLock) {
                        frag.showError(frag.getString(StringIds.ac_msg_account_locked))
                    } else {
                        frag.showError(frag.getString(StringIds.ac_msg_pin_retry_times_left, pinRsp.validateCount))
                    }
                }
            }
            8 -> {
                val result = value as CommonBeanResult<*>
                val suc = result.isSuccess
                val echatActivity = payloadRef as EchatActivity
                if (suc) {
                    // The URL is loaded only when data exists and its URL is non-empty. A success
                    // without a URL does nothing more here, and loading is not hidden in that
                    // case.
                    if (result.data != null && !TextUtils.isEmpty((result.data as GetCustomerServiceUrlRsp).url)) {
                        AppUtils2.getStringPrefOrDefault(
                            "main_sp_customerServiceUrl" + (hostRef as String),
                            (result.data as GetCustomerServiceUrlRsp).url
                        )
                        // The WebView is nullable, and the load is skipped when it is null.
                        echatActivity.webView?.loadUrl((result.data as GetCustomerServiceUrlRsp).url)
                    }
                } else {
                    // Only the unsuccessful path hides loading in this kind.
                    echatActivity.showLoadingDialog(false)
                    ToastUtils.showLong(result.respMsg)
                }
            }
            9 -> {
                val result = value as CommonBeanResult<*>
                val merchantActivity = payloadRef as ThirdPartyMerchantActivity
                merchantActivity.showLoadingDialog(false)
                if (result.isSuccess) {
                    // The response data is serialized with the shared Gson instance, and the JSON
                    // goes to invokeJsCallback together with the string from host.
                    val json = (HandlerWrapper.getInstance().gson as Gson).toJson(result.data)
                    merchantActivity.invokeJsCallback(json, hostRef as String)
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            10 -> {
                val result = value as CommonResult
                val merchantActivity = payloadRef as ThirdPartyMerchantActivity
                merchantActivity.showLoadingDialog(false)
                if (result.isSuccess) {
                    val orderNo = (hostRef as MerchantOrderCheckSignReq).orderNo
                    // The order number from the check-sign request in host is passed to the
                    // preview activity as the orderNo extra.
                    merchantActivity.startActivity(Intent(merchantActivity, ThirdPartyMerchantPreviewActivity::class.java).putExtra("orderNo", orderNo))
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            11 -> {
                val response = value as OcRouterResp?
                val ocr = hostRef as OcApplyRouter
                ocr.showLoading(false)
                // The response counts as failed when it is missing, unsuccessful or without data,
                // and respMsg is read null-safely for the toast.
                if (response == null || !response.isSuccess || response.data == null) {
                    ocr.showLoading(false)
                    ToastUtils.showShort(response?.respMsg)
                } else {
                    // The router state is replaced as a whole: applyId comes from customerTag, and
                    // both lists are cleared before refilling, so entries from an earlier call
                    // never accumulate. Null lists become empty.
                    ocr.applyId = response.data?.customerTag
                    ocr.bindFailTimes.clear()
                    ocr.sceneTypes.clear()
                    ocr.sceneTypes.addAll((response.data?.routeList ?: arrayListOf()) as Collection<String>)
                    ocr.bindFailTimes.addAll((response.data?.routeInfoList ?: arrayListOf()) as Collection<OcRouterDetail>)
                    val init = ocr.initData
                    val frag = payloadRef as Fragment
                    // Scene type 1 in the init data stored by kind 12 selects the verify-account
                    // dialog. A missing init or any other scene type takes the routeList path.
                    val sceneType: Int? = init?.sceneType
                    if (init != null && sceneType == 1) {
                        val factory = CLVerifyJalreVoAccountDialog.Companion
                        val route = response.data
                        val routeInfoList = route?.routeInfoList
                        var tmp : ArrayList<OcRouterDetail>? = null
                        // skipped flips to true at the first route whose path is not the
                        // permission route, and every later route is kept, including later
                        // permission routes. For example, [perm, perm, A, perm, B] becomes [A,
                        // perm, B].
                        var skipped = false
                        // When routeInfoList is null, tmp stays null and the dialog is created
                        // with null.
                        if (route != null && routeInfoList != null) {
                            tmp = ArrayList()
                            // Drop leading permission routes, keep everything from the first other route on.
                            for (it in routeInfoList) {
                                if (skipped) {
                                    tmp.add(it)
                                } else {
                                    if (!TextUtils.equals("oc_permission_router", it?.routePath)) {
                                        tmp.add(it)
                                        skipped = true
                                    }
                                }
                            }
                        }
                        // Clicks in the dialog are handled by ProductClickAction kind 3, which
                        // holds the router, the fragment and the response.
                        val dialog = factory.newInstance(tmp, ProductClickAction(ocr, 3, frag, response))
                        dialog.show(frag.childFragmentManager, "showVerifyJalreVoAccountDialog")
                    } else {
                        val routes = response.data?.routeList
                        // isSaOnly starts true, so a null or empty routeList counts as
                        // permission-only. Otherwise it is true only for a list that is exactly
                        // the single permission route: [perm] gives true, while [perm, A] and [A]
                        // give false.
                        var isSaOnly = true
                        if (routes != null && !routes.isEmpty()) {
                            isSaOnly = TextUtils.equals(routes[0], "oc_permission_router") && routes.size == 1
                        }
                        // Only the LOAN_WITHDRAW business type with non-permission routes shows
                        // the information dialog first, and its supplier later runs
                        // UiActionFunction kind 13 with the router and response. Every other case
                        // goes straight to handleRouterResp.
                        if (TextUtils.equals(ocr.businessType, "LOAN_WITHDRAW") && !isSaOnly) {
                            val dialog = CLFillYourInformationDialogFragment.newInstance()
                            dialog.supplier = { UiActionFunction(13, ocr, response).invoke() }
                            dialog.show(frag.childFragmentManager, "showFillYourInformationDialog")
                        } else {
                            OcApplyRouter.handleRouterResp(ocr, response)
                        }
                    }
                }
                // This is posted after every kind-11 result, whether successful or not.
                CommonUtils.postEventWithContent("GET_ROUTE_LIST_FINISH", JSONObject().toString(), null)
            }
            12 -> {
                val response = value as CLInitResp?
                val ocr = hostRef as OcApplyRouter
                // A null or unsuccessful init hides loading and stops the chain, so no route list
                // is requested.
                if (response == null || !response.isSuccess) {
                    ocr.showLoading(false)
                    ToastUtils.showShort(response?.respMsg)
                } else {
                    val data = response.data
                    // A successful response without an applyId also ends the chain, with loading
                    // hidden.
                    if (data != null && !TextUtils.isEmpty(data.applyId)) {
                        // initData must be stored before getRouterList runs, because the kind-11
                        // success branch reads its sceneType. applyId is also copied into userId.
                        ocr.initData = response.data
                        val init = ocr.initData
                        ocr.userId = init?.applyId
                        val frag = payloadRef as BaseFragment
                        // Loading stays visible across the chain until the kind-11 callback hides
                        // it.
                        ocr.getRouterList(frag)
                    } else {
                        ocr.showLoading(false)
                    }
                }
            }
            13 -> {
                val result = value as CommonStringResult
                if (result.isSuccess) {
                    val phone = hostRef as String
                    // The phone string in host is split at fixed positions: indices 1 to 3 become
                    // the code and everything from index 5 on becomes the number. For example,
                    // "(234)8012345" gives code "234", number "8012345" and "+2348012345". Strings
                    // shorter than five characters throw.
                    val code = phone.substring(1, 4)
                    val msisdn = phone.substring(5)
                    // result.data is passed to PhoneUtils.sendSms along with the assembled number.
                    PhoneUtils.sendSms(UtilHelpers.concatThreeStrings("+", code, msisdn), result.data)
                } else {
                    ToastUtils.showShort(result.respMsg)
                }
            }
            14 -> {
                val response = value as OcOrderRsp?
                if (response != null) {
                    val act = hostRef as OcInstallmentRepayActivity
                    act.showLoadingDialog(false)
                    if (response.isSuccess) {
                        ARouter.getInstance()
                            .build("/credit_score/oc_repay_preview_activity")
                            .withLong("ok_card_repay_amount", (payloadRef as Long?) ?: 0L)
                            .withString("ok_card_repay_card_no", act.cardNo)
                            .withLong("ok_card_repay_bill_id", act.billId)
                            .withString("ok_card_repay_order_no", response.data?.orderId)
                            .navigation()
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
            }
            15 -> {
                val result = value as CommonResult?
                if (result != null && result.isSuccess) {
                    val req = hostRef as SmsActionReq
                    // A voiceSms value of 3 is the only case where the security email is passed to
                    // the tip builder; every other value passes null.
                    if (req.voiceSms == 3) {
                        ToastUtils.showLong(AppCommonUtils.getOtpSentTips(req.voiceSms, req.phoneNo, req.securityEmail))
                    } else {
                        ToastUtils.showLong(AppCommonUtils.getOtpSentTips(req.voiceSms, req.phoneNo, null))
                    }
                } else {
                    // A null or unsuccessful result shows respMsg and calls
                    // applySendOtcButtonState with true on the OTP view.
                    ToastUtils.showLong(result?.respMsg)
                    val otp = payloadRef as OcOtpVerifyActivity
                    OneTimeCodeV2View.applySendOtcButtonState(otp.otpView as OneTimeCodeV2View, true)
                    // For one specific response code, compared case-insensitively, the timer and
                    // send views are also made invisible.
                    if (result != null && "CFRONT_500001".equals(result.respCode, ignoreCase = true)) {
                        val view = otp.otpView as OneTimeCodeV2View
                        view.timeView.visibility = View.INVISIBLE
                        view.sendSmsView.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // The else branch expects a TaskDispatcher host and an invitation-code result.
                val result = value as CommonBeanResult<*>
                val dispatcher = hostRef as TaskDispatcher
                if (result.isSuccess) {
                    (LocationManager2.getInstance().mmkv as MMKV).encode("key_invitation_code", (result.data as InvitationCodeResp).invitQrCode)
                    // When the code is empty, neither onSuccess nor onFail is called on the
                    // dispatcher.
                    if (!TextUtils.isEmpty((result.data as InvitationCodeResp).invitQrCode)) {
                        dispatcher.onSuccess((result.data as InvitationCodeResp).invitQrCode!!)
                    }
                } else {
                    dispatcher.onFail(result.respMsg)
                }
            }
        }
    }

    /**
     * The disposable is registered with the object that owns the request, taken from host or
     * payload per kind to match the casts in the result callbacks, so that owner can dispose it.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            0 -> (host as BookingDetailPage).addSubscription(disposable)
            1 -> (host as CashierDeskPage).addSubscription(disposable)
            // Kind 2 registers with the page in host, while its results go to the ReasonState in
            // payload.
            2 -> (host as ReasonForCancellationPage).addSubscription(disposable)
            3 -> {
                val activity = host as Activity
                // Hosts that are not BaseActivity subclasses do not keep the disposable.
                if (activity is BaseActivity) activity.addSubscription(disposable)
            }
            4 -> (host as GetCoinRewardsActivity).addSubscription(disposable)
            5 -> (host as LogInActivity).addSubscription(disposable)
            6 -> (payload as JalreVoNewContactsListActivity).addSubscription(disposable)
            7 -> (payload as AuthPinFragment).addSubscription(disposable)
            8 -> (payload as EchatActivity).addSubscription(disposable)
            9 -> (payload as ThirdPartyMerchantActivity).addSubscription(disposable)
            10 -> (payload as ThirdPartyMerchantActivity).addSubscription(disposable)
            // Kinds 11 and 12 register through the static OcApplyRouter.addDisposable helper
            // rather than a method on the router.
            11 -> OcApplyRouter.addDisposable(host as OcApplyRouter, disposable)
            12 -> OcApplyRouter.addDisposable(host as OcApplyRouter, disposable)
            // Kind 13 registers with the presenter in payload, because host only holds the phone
            // string.
            13 -> (payload as ReferEarnResolvePresenter).addSubscription(disposable)
            14 -> (host as OcInstallmentRepayActivity).addSubscription(disposable)
            15 -> (payload as OcOtpVerifyActivity).addSubscription(disposable)
            else -> ((payload as ItemClickAdapter).disposable as CompositeDisposable).add(disposable)
        }
    }
}
