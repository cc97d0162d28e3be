/*
 * Runs one of several dismiss reactions, picked by the kind fixed at construction, casting target
 * and extra to whatever that branch needs. A caller must pair each kind with objects of the
 * matching types; otherwise the cast throws when the dialog closes. One branch starts an async
 * repayment confirmation whose observer is RepaymentSubscriber. The others track click events,
 * close or reset screens, open a follow-up dialog, continue login after a PIN change, retry a
 * cashier payment or move sign-up forward.
 */
package app.callback

import app.dialog3.DialogBuilder
import android.content.DialogInterface
import android.text.TextUtils
import app.account.presenter.SetNewPinPresenter
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.event.EventPoster.trackEvent
import app.resources9.ResourceIds as CoreStringIds
import app.cache.CreditRepository
import app.util.StatisticsUtil
import account.callbacks.LogInClickListener
import com.galviza.jalrevo.account.bean.ChangeTempPinRsp
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.dialog.CashierPayMethodRetryDialog
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.main.export.bean.rsp.GetCoinRsp
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity
import calvabex.passenger.AuthErrorAction
import kotlin.jvm.internal.Ref
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DismissListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = target as OcHomeMobileInstalmentTabFragment
                // Reset first, so the flag is cleared whether or not a confirmation request is
                // sent below.
                fragment.dataRequested = false
                val orderNo = (extra as QueryLoanDialogPopUpsBean.PhoneModelDto?)?.orderNo
                // A null extra, or an orderNo that is null or empty, skips the network call
                // entirely.
                if (!orderNo.isNullOrEmpty()) {
                    // The request runs on the io scheduler and delivers on the main thread.
                    // RepaymentSubscriber only registers the subscription with the fragment and
                    // ignores the outcome.
                    CreditRepository.getInstance().api
                        .confirmHirePurchaseRepaymentAppLogin(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RepaymentSubscriber(fragment))
                }
                // subscribe returns at once, so showLoading runs right away and does not wait for
                // the confirmation response.
                fragment.viewModelLazy.value.showLoading()
            }
            1 -> {
                // target must be a GetCoinRsp. A null data passes null for both activityId and
                // randomId.
                StatisticsUtil.getInstance()
                    .trackClickEvent(
                        ClickEvent("JalreVo_GiftRain_Reward_Click")
                            .add("activityId", (target as GetCoinRsp).data?.activityId)
                            .add("randomId", target.data?.randomId)
                    )
                (extra as GetCoinRewardsActivity).finish()
            }
            2 -> {
                val activity = target as LogInActivity
                val warning = activity.getString(StringIds.ac_warning)
                val securityDeviceTitle = (extra as SignUpRsp).securityDeviceTitle
                val changePin = activity.getString(StringIds.ac_change_pin_2)
                // Both buttons use LogInClickListener on the same activity and are told apart only
                // by the second argument, 3 for change PIN and 4 for confirm.
                val changePinListener = LogInClickListener(activity, 3)
                val confirmListener = LogInClickListener(activity, 4)
                val builder = DialogBuilder(activity)
                builder.style = 1
                builder.setTitle(CoreStringIds.core_opps)
                builder.setMessage(warning)
                builder.detail = securityDeviceTitle
                builder.negativeText = changePin
                builder.negativeListener = changePinListener
                builder.setPositiveButton(CoreStringIds.core_confirm, confirmListener)
                builder.cancelable = true
                builder.buttonOrientation = 1
                builder.showDialog(false, false)
            }
            3 -> {
                // target holds the response code and may be null. Only the three listed codes
                // reset the login flow; any other code, or null, does nothing.
                val code = target as String?
                if ("CFRONT_500000" == code || "VL000107" == code || "CFRONT_500002" == code) {
                    val activity = extra as LogInActivity
                    // The PIN is cleared, saveSmsToken gets 300 (60 * 5) and null, and the pending
                    // verifyToken is dropped. The back stack is then popped to the mobile input
                    // fragment, keeping that fragment itself because inclusive is false.
                    activity.clearPinInput()
                    activity.saveSmsToken(60 * 5, null)
                    activity.logInReq?.verifyToken = null
                    activity.navHostFragment?.navController
                        ?.popBackStack(ResourceIds.fragment_login_input_mobile, false)
                }
            }
            4 -> {
                val isLoginSuccess = (target as CommonBeanResult<*>?)?.data != null
                if (isLoginSuccess) {
                    val changeTempPinRsp = target?.data as ChangeTempPinRsp
                    val activity = extra as SetNewPinV2Activity
                    // backToLogin wins over everything below: when set, no token or PIN login is
                    // attempted.
                    if (changeTempPinRsp.backToLogin) {
                        activity.backToLogin()
                        return
                    }
                    var token = changeTempPinRsp.token
                    // Without a presenter, a successful PIN change triggers nothing further.
                    if (activity.presenter != null) {
                        // A non-empty token logs in directly. Otherwise it logs in again with the
                        // new PIN and a phone number.
                        if (!TextUtils.isEmpty(
                                token,
                            )
                        ) {
                            (activity.presenter as SetNewPinPresenter?)?.onLoginSuccess(token)
                        } else {
                            var phone: String? = activity.phone
                            // Falls back to the application user's phone. That value is passed on
                            // even if it is also empty.
                            if (TextUtils.isEmpty(phone)) {
                                phone = BaseApplication.getInstance().user.phoneNumber
                            }
                            (activity.presenter as SetNewPinPresenter?)?.login(activity.newPin, phone)
                        }
                    }
                }
            }
            5 -> {
                // A null or blank retry token leaves the cashier activity open and does nothing.
                val token = (target as CashierPayMethodRetryDialog).paymentRetryToken
                if (!token.isNullOrBlank()) {
                    (extra as CoreCashierPreviewActivity).apply {
                        // Order matters here: promotions are queried with the token, the retry
                        // dialog is reset, and the activity is finished last.
                        queryCashierPromotion(token)
                        resetRetryDialog()
                        finish()
                    }
                }
            }
            // data is cast to a nullable type, so a null data reaches
            // navigateToIdentityVerification as null. extra itself must not be null.
            6 -> {
                (target as SignUpStepInputPinV2Fragment).navigateToIdentityVerification(
                    (extra as CommonBeanResult<*>).data as PreSignUpRsp?,
                )
            }
            else -> {
                // Every kind other than 0 to 6 lands here, and target must be a Ref.BooleanRef.
                // When its element is true, no close event is tracked. Otherwise the event name
                // follows the AuthErrorAction held in extra.
                if (!(target as Ref.BooleanRef).element) {
                    when (extra as AuthErrorAction) {
                        AuthErrorAction.TOP_UP -> trackEvent(
                            "keke_turnon_accounttopup_close_click",
                            "app",
                            "native",
                            StatisticsUtil.getInstance(),
                        )
                        AuthErrorAction.AUTH_ERROR -> trackEvent(
                            "keke_qr_biz_error_popup_close_click",
                            "app",
                            "native",
                            StatisticsUtil.getInstance(),
                        )
                    }
                }
            }
        }
    }
}
