/*
 * Runs one of many unrelated handlers from a single function object. The integer branch picks the
 * handler, and the two captured values, first and second, supply its targets. A caller builds an
 * instance with all three and passes it wherever a one-argument function is expected. On each
 * call, the chosen branch casts the argument and the captured values to the types it needs and
 * acts on them. Handlers cover liveness checks, countdown labels, text spans, payment and coupon
 * responses, face detection, one-time-code channels, screen-stack filtering, icon tinting and the
 * steps of a phone-number change, where each success starts the next request.
 */
package callbacks

import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract
import android.app.Activity
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import app.account.presenter.CallbackDispatcher as ChangeMobileCallback
import app.account.presenter.ChangeMobilePresenter
import app.account.presenter.changePhoneRequest
import app.account.presenter.LoginPresenter
import app.account.presenter.sendSmsV2Req
import app.account.res.StringIds
import app.bridge.factory.LivenessCallback
import app.common.prefs.AppUtils2
import app.dispatch.CallbackDispatcher
import app.icons.DrawableUtils
import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import app.liveness.ui.LivenessStepHandler
import app.liveness2.LivenessLogger
import app.liveness4.DetectionResult
import app.network2.FaceCaptureEvents
import app.payment.AddNewCardPresenter
import app.payment.CorePaymentPreviewPresenter
import app.payment.SelectPaymentPresenter
import app.screens.support.ActivityState
import app.sendmoney.QrcodeScanPresenter
import app.theme.ColorRes2

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.mlkit.vision.common.InputImage
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.swmansion.rnscreens.ScreenFragmentWrapper
import com.swmansion.rnscreens.ScreenStack
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.ui.mvp.contract.CorePaymentPreviewContract
import com.galviza.jalrevo.core.bean.rsp.AnalysisCouponQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View
import com.galviza.jalrevo.custom_view.CircleProgressView
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactAllAdapter
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoContactFavoriteAdapter
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity
import com.galviza.jalrevo.util.GooglePlayInnerAppHelper
import com.galviza.jalrevo.util.ToastUtils

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared callback that runs one of several handlers, chosen by [branch],
 * with [first] and [second] as the captured values.
 */
class ResultCallback2(
    @JvmField
    val branch: Int,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The casts are fixed per branch, so a mismatched first, second or p1 throws
     * ClassCastException. Most branches end in Unit, but branches 13, 18 and 20 return whatever
     * their delegate returns, and branch 14 returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        1 -> {
            val response = p1 as ModuleAvailabilityResponse
            // The flag is shared through first, so only the first response for that flag reaches
            // the handler. Later responses for the same flag log nothing and are dropped.
            if ((first as AtomicBoolean).compareAndSet(false, true)) {
                // The availability value is read once for the log line and again for the handler.
                LivenessLogger.logDebug("Face Detection is available : ${response.areModulesAvailable()}")
                (second as LivenessStepHandler).invoke(response.areModulesAvailable())
            }
            Unit
        }

        // Any failure ends the capture through onInterrupted, whether or not a monitor is
        // configured to receive the report.
        2 -> {
            val e = p1 as Throwable
            // LiveIDException keeps its own code and message. The report prefers detail over msg,
            // but the callback gets msg.
            if (e is LiveIDException) {
                // Reporting happens only when both the launcher config and its monitor are
                // non-null. A scene of null is reported as -1, and a missing transaction id or
                // session uuid as an empty string.
                LivenessLauncher.livenessConfig?.let {
                    it.monitor?.report(
                        FaceCaptureEvents.receiveResult.value,
                        hashMapOf(
                            "event_desc" to FaceCaptureEvents.receiveResult.desc,
                            "scene" to ((first as AuthenticationRequest).scene ?: -1),
                            "code" to e.code,
                            "msg" to (e.detail ?: e.msg),
                            "transactionId" to LivenessLauncher.transactionId.orEmpty(),
                            "uuid" to LivenessLauncher.sessionUuid.orEmpty(),
                        ),
                    )
                }
                (second as LivenessCallback).onInterrupted(e.code, e.msg, null)
            } else {
                // Any other throwable is reported with code "-99" and its message, or "Unknown"
                // when the message is null. The callback then gets the generic Unknown error code
                // and message.
                LivenessLauncher.livenessConfig?.let {
                    it.monitor?.report(
                        FaceCaptureEvents.receiveResult.value,
                        hashMapOf(
                            "event_desc" to FaceCaptureEvents.receiveResult.desc,
                            "scene" to ((first as AuthenticationRequest).scene ?: -1),
                            "code" to "-99",
                            "msg" to (e.message ?: "Unknown"),
                            "transactionId" to LivenessLauncher.transactionId.orEmpty(),
                            "uuid" to LivenessLauncher.sessionUuid.orEmpty(),
                        ),
                    )
                }
                (second as LivenessCallback).onInterrupted(
                    LivenessErrorCode.Unknown.code,
                    LivenessErrorCode.Unknown.message,
                    null
                )
            }
            Unit
        }

        // Shows the remaining time on the withdrawal result header and refreshes its tips from the
        // order data in second.
        3 -> {
            // Integer division keeps whole seconds only, so 5999 gives 5 and the label reads "5S".
            // The header's status view must be non-null here, as !! throws otherwise.
            val millis = (p1 as Long) / 1000
            (first as WithdrawAgentPaymentResultActivity).headerModel.getOrderStatusTv()!!
                .text = "${millis}S"
            (first as WithdrawAgentPaymentResultActivity).headerModel.setStatusTips(
                (second as PayByOrderResp.DataBean).pendingCountdownAcTips
            )
            Unit
        }

        // Same countdown label as the withdrawal case, but every step is a safe call, so a null
        // binding or header leaves the screen untouched. The tips text comes straight from second.
        4 -> {
            (first as BillerTransactionResultActivity).binding?.headerModel?.getOrderStatusTv()?.text =
                "${p1 as Long / 1000}S"
            (first as BillerTransactionResultActivity).binding?.headerModel?.setStatusTips(
                second as String
            )
            Unit
        }

        // Colours and bolds the first case-sensitive occurrence of p1 within the fixed help text.
        // The positions come from the literal, so they match only when first holds that same text.
        5 -> {
            (first as SpannableString).setSpan(
                ForegroundColorSpan(
                    colorInt(
                        ColorRes2.ppColorTextPrimary,
                        second as MapPage
                    )
                ),
                "1. How to find the exact address of the nearby agent?\n\nClick the Nearby Agent and find the agent according to the map. If the agent provides a phone number, you can also call in advance to find the agent.\n\n\n2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?\n\nYou can get cashback at any agent store that provides the payment method of Walletly's Pay With Transfer and the account name shows cashback label at the same time when you enter the account number.\n\n\n3. How to get cash after finding the nearby agent?\n\nAfter you find an agent, you can use the Withdrawal feature on Walletly App to transfer money to his or her Walletly account or pay with transfer account number, and then get cash.\n\n\n4. What are the benefits of withdrawing cash through Walletly App?\n\nWithdraw cash from Walletly agent through the Withdrawal feature of Walletly App will be free of charge. And you will have a chance to get cashback every day.\n\n\n5. What should I do if I see an agent on Nearby Agent but I don't find one?\n\nYou can call the customer service number（012345678） to mention the issue. We will verify the location of the agent as soon as possible, notify the agent to change the location if there’s any problem, and give you feedback on the results.\n\nxxxxx If there’s any address problem, click here to feedback\n".indexOf(p1 as String, 0, false),
                (p1 as String).length +
                        "1. How to find the exact address of the nearby agent?\n\nClick the Nearby Agent and find the agent according to the map. If the agent provides a phone number, you can also call in advance to find the agent.\n\n\n2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?\n\nYou can get cashback at any agent store that provides the payment method of Walletly's Pay With Transfer and the account name shows cashback label at the same time when you enter the account number.\n\n\n3. How to get cash after finding the nearby agent?\n\nAfter you find an agent, you can use the Withdrawal feature on Walletly App to transfer money to his or her Walletly account or pay with transfer account number, and then get cash.\n\n\n4. What are the benefits of withdrawing cash through Walletly App?\n\nWithdraw cash from Walletly agent through the Withdrawal feature of Walletly App will be free of charge. And you will have a chance to get cashback every day.\n\n\n5. What should I do if I see an agent on Nearby Agent but I don't find one?\n\nYou can call the customer service number（012345678） to mention the issue. We will verify the location of the agent as soon as possible, notify the agent to change the location if there’s any problem, and give you feedback on the results.\n\nxxxxx If there’s any address problem, click here to feedback\n".indexOf(p1 as String, 0, false),
                33
            )
            (first as SpannableString).setSpan(
                StyleSpan(1),
                "1. How to find the exact address of the nearby agent?\n\nClick the Nearby Agent and find the agent according to the map. If the agent provides a phone number, you can also call in advance to find the agent.\n\n\n2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?\n\nYou can get cashback at any agent store that provides the payment method of Walletly's Pay With Transfer and the account name shows cashback label at the same time when you enter the account number.\n\n\n3. How to get cash after finding the nearby agent?\n\nAfter you find an agent, you can use the Withdrawal feature on Walletly App to transfer money to his or her Walletly account or pay with transfer account number, and then get cash.\n\n\n4. What are the benefits of withdrawing cash through Walletly App?\n\nWithdraw cash from Walletly agent through the Withdrawal feature of Walletly App will be free of charge. And you will have a chance to get cashback every day.\n\n\n5. What should I do if I see an agent on Nearby Agent but I don't find one?\n\nYou can call the customer service number（012345678） to mention the issue. We will verify the location of the agent as soon as possible, notify the agent to change the location if there’s any problem, and give you feedback on the results.\n\nxxxxx If there’s any address problem, click here to feedback\n".indexOf(p1 as String, 0, false),
                "1. How to find the exact address of the nearby agent?\n\nClick the Nearby Agent and find the agent according to the map. If the agent provides a phone number, you can also call in advance to find the agent.\n\n\n2. How to get cashback when you use Walletly App's Withdrawal Feature to get cash from the agents?\n\nYou can get cashback at any agent store that provides the payment method of Walletly's Pay With Transfer and the account name shows cashback label at the same time when you enter the account number.\n\n\n3. How to get cash after finding the nearby agent?\n\nAfter you find an agent, you can use the Withdrawal feature on Walletly App to transfer money to his or her Walletly account or pay with transfer account number, and then get cash.\n\n\n4. What are the benefits of withdrawing cash through Walletly App?\n\nWithdraw cash from Walletly agent through the Withdrawal feature of Walletly App will be free of charge. And you will have a chance to get cashback every day.\n\n\n5. What should I do if I see an agent on Nearby Agent but I don't find one?\n\nYou can call the customer service number（012345678） to mention the issue. We will verify the location of the agent as soon as possible, notify the agent to change the location if there’s any problem, and give you feedback on the results.\n\nxxxxx If there’s any address problem, click here to feedback\n".indexOf(p1 as String, 0, false) + (p1 as String).length,
                33
            )
            // The span runs from the match index to the index plus p1's length. For example, a
            // match at 100 with length 10 covers 100 to 110. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
            // text inserted at either edge is not styled, and StyleSpan(1) is Typeface.BOLD.
            Unit
        }

        // Starts the selfie upload of the file in second, using the upload URL, transaction id,
        // file type and deal type held on the capture activity.
        6 -> {
            (first as SelfieCaptureActivity).viewModel.prepareUpload(
                (first as SelfieCaptureActivity).uploadUrl,
                (first as SelfieCaptureActivity).transactionId,
                (first as SelfieCaptureActivity).fileType,
                second as File,
                (first as SelfieCaptureActivity).dealType
            )
            Unit
        }

        // Hands the card check request and its response to the add-card view. Nothing happens when
        // the presenter has no view attached.
        7 -> {
            val rsp = p1 as CheckBankCardInfoRsp
            ((first as AddNewCardPresenter).view as AddNewCardContract.IView?)?.handleCheckInputBankCardInfoRsp(
                second as CheckBankCardInfoReq,
                rsp
            )
            Unit
        }

        // Passes the preview data to the view. The payer account type is null when no request was
        // captured.
        8 -> {
            val resp = p1 as PreviewPayInfoResp
            ((first as CorePaymentPreviewPresenter).view as CorePaymentPreviewContract.View?)?.updatePreviewInfo(
                (second as PreviewPayInfoV2Req?)?.payerAccountType,
                resp.data
            )
            Unit
        }

        // On success, the amount and fee are shown only when data is present. The payment-method
        // request runs either way, with page 0, the request's trans type and two empty strings.
        9 -> {
            // The cast narrows p1, so the following lines use it directly as a PreviewPayInfoResp.
            if ((p1 as PreviewPayInfoResp).isSuccess) {
                val dataBean = p1.data
                if (dataBean != null) {
                    val orderAmount = dataBean.orderAmount
                    ((first as SelectPaymentPresenter).view as SelectPaymentContract.IView?)?.setPayAmount(orderAmount)
                    ((first as SelectPaymentPresenter).view as SelectPaymentContract.IView?)?.setFeeAmount(dataBean.fee)
                }
                (first as SelectPaymentPresenter).requestPaymentMethods(
                    0,
                    (second as PreviewPayInfoV2Req).transType,
                    "",
                    ""
                )
            } else {
                ((first as SelectPaymentPresenter).view as SelectPaymentContract.IView?)?.showLoadingView(false)
                ((first as SelectPaymentPresenter).view as SelectPaymentContract.IView?)?.showPaymentMethodError(p1.respMsg)
            }
            // On failure, the loading view is hidden before the server message is shown. No
            // payment-method request is made.
            Unit
        }

        // Order matters here: loading stops first, then the outer callback in second gets the
        // claim result, even when that result is null.
        10 -> {
            (first as ModelAvailableCouponAndPointItem).onLoadingChanged?.invoke(false)
            (second as Function1<BillerCouponItemBean?, Unit>).invoke(p1 as BillerCouponItemBean?)
            // A dialog appears only for a non-null claimed coupon, wrapped in a one-item list. Its
            // result goes to dispatcher branch 21 with the coupon item and the dialog.
            p1?.let {
                val dialog = CouponClaimResultDialog((first as ModelAvailableCouponAndPointItem).context)
                // The dispatcher takes any result; the dialog hands it the claimed coupons.
                @Suppress("UNCHECKED_CAST")
                val resultCallback = CallbackDispatcher(
                    21,
                    first,
                    dialog
                ) as com.galviza.jalrevo.core.callback.ResultCallback<List<BillerCouponItemBean>?>
                (dialog.setCouponItem(
                    listOf(
                        it
                    )
                )).setResultCallback(resultCallback).show()
            }
            (first as ModelAvailableCouponAndPointItem).loadAvailableCoupons()
            (first as ModelAvailableCouponAndPointItem).clickListener?.onCouponClaimComplete()
            // The coupon list reload and the completion listener run whether or not a coupon was
            // claimed.
            Unit
        }

        // Pairs the detected faces with the image they came from and offers them to the producer
        // channel.
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val faces = p1 as List<com.google.mlkit.vision.face.Face>
            (second as ProducerScope<DetectionResult>).trySend(
                DetectionResult(faces, first as InputImage)
            )
            // trySend does not suspend. If the channel is closed or cannot take the value, the
            // failed result is ignored and the detection is lost.
            Unit
        }

        // Maps the chosen position to an SMS channel and notifies the send listener. Nothing
        // happens when no listener is set.
        12 -> {
            val view = first as OneTimeCodeV5View
            view.sendCodeListener?.let {
                // p1 is an index into the captured list of channel codes and must be in range.
                // Each entry is read as a Number and truncated to Int.
                val intValue = ((second as ArrayList<*>)[p1 as Int] as Number).toInt()
                // Codes of 2000 or more mean channel 4, with the code minus 2000 as the second
                // argument. For example, 2005 becomes onSend(4, 5, sender of channel 4).
                if (intValue >= 2000) {
                    it.onSend(
                        4,
                        intValue - 2000,
                        view.findSmsChannel(4)?.sender
                    )
                } else if (intValue == 3) {
                    // Code 3 sends on channel 3 with 0 and that channel's sender. The sender is
                    // null when findSmsChannel finds no channel 3.
                    it.onSend(
                        3,
                        0,
                        view.findSmsChannel(3)?.sender
                    )
                } else {
                    // Any other code clears the input error first, then sends the raw code with no
                    // sender.
                    view.clearInputError()
                    it.onSend(intValue, 0, null as String?)
                }
            }
            Unit
        }

        // Compresses the photo at the Uri into the path in second. The call's result is this
        // branch's return value.
        13 -> SetUserPhotoActivity.compressPhotoToFile(
            first as SetUserPhotoActivity,
            second as String,
            p1 as Uri
        )

        // Filter predicate over screen wrappers, where true means the wrapper is kept.
        14 -> {
            // The top wrapper is read from the ObjectRef at call time, so a change to it is seen
            // by later calls. Membership uses the stack's n collection, while the top check uses
            // identity, not equals.
            val wrapper = (p1 as ScreenFragmentWrapper)
            // Keeps wrappers that are neither the current top nor pending, or that are inactive
            !((wrapper === (first as Ref.ObjectRef<*>).element || (second as ScreenStack).n.contains(wrapper)) &&
                    wrapper.screen.activityState != ActivityState.INACTIVE)
        }

        // Countdown tick: writes whole seconds to the label and the same value to the progress
        // circle. Either view may be null and is then skipped.
        17 -> {
            // The Long is narrowed with toInt for the progress call, so values beyond the Int
            // range wrap.
            val seconds = p1 as Long
            (first as TextView?)?.setText("${seconds}S")
            (second as CircleProgressView?)?.setProgress(seconds.toInt(), 4)
            Unit
        }

        // Forwards the keyboard-hidden event with its Int value to the input layout. The optional
        // callback in second goes along with it.
        18 -> ModelMobileWithIconInputLayout.handleKeyboardHidden(
            first as ModelMobileWithIconInputLayout,
            second as Function1<Any?, Unit>?,
            p1 as Int
        )

        // Passes the update info, with the update manager and activity, to the helper, and returns
        // its result.
        20 -> GooglePlayInnerAppHelper.handleUpdateInfo(
            (first as AppUpdateManager),
            (second as Activity),
            (p1 as AppUpdateInfo)
        )

        // Sizes the recipient icon to 16 dp and tints it primary for a favourite, or text primary
        // otherwise, using the adapter's context.
        21 -> {
            p1 as IconicsDrawable
            // The size is set before the tint, on the same drawable instance that was passed in.
            DrawableUtils.setSizeDp(p1, 16)
            AppUtils2.setIconColorInt(
                p1,
                if ((first as RecipientListResp.RecipientBean).favorite) {
                    colorInt(
                        ColorRes2.ppColorPrimary,
                        (second as TransferRecentlyRvAdapter).context
                    )
                } else {
                    colorInt(
                        ColorRes2.ppColorTextPrimary,
                        (second as TransferRecentlyRvAdapter).context
                    )
                }
            )
            Unit
        }

        // Same tinting as the recent-recipient case, but favorite is a nullable Boolean here, so
        // null counts as not favourite.
        22 -> {
            p1 as IconicsDrawable
            DrawableUtils.setSizeDp(p1, 16)
            AppUtils2.setIconColorInt(
                p1,
                when ((first as RecipientBeanV2).favorite == true) {
                    true -> {
                        colorInt(
                            ColorRes2.ppColorPrimary,
                            (second as TransferToJalreVoContactAllAdapter).context
                        )
                    }

                    else -> {
                        colorInt(
                            ColorRes2.ppColorTextPrimary,
                            (second as TransferToJalreVoContactAllAdapter).context
                        )
                    }
                }
            )
            Unit
        }

        // Identical to the previous case, except that the colour is resolved through the
        // favourite-contacts adapter's context.
        23 -> {
            p1 as IconicsDrawable
            DrawableUtils.setSizeDp(p1, 16)
            AppUtils2.setIconColorInt(
                p1,
                when ((first as RecipientBeanV2).favorite == true) {
                    true -> {
                        colorInt(
                            ColorRes2.ppColorPrimary,
                            (second as TransferToJalreVoContactFavoriteAdapter).context
                        )
                    }

                    else -> {
                        colorInt(
                            ColorRes2.ppColorTextPrimary,
                            (second as TransferToJalreVoContactFavoriteAdapter).context
                        )
                    }
                }
            )
            Unit
        }

        // Countdown label for the pay-code result screen. The whole seconds come from integer
        // division, and the tips text comes from second.
        24 -> {
            (first as PayCodeTransactionResultActivity).binding?.headerModel?.getOrderStatusTv()?.text =
                "${p1 as Long / 1000}S"
            (first as PayCodeTransactionResultActivity).binding?.headerModel?.setStatusTips(
                second as String
            )
            Unit
        }

        // Forwards the parsed coupon QR response, with the string in second, to the scan view when
        // one is attached.
        25 -> {
            val rsp = p1 as AnalysisCouponQrCodeRsp
            (first as QrcodeScanPresenter).view?.showCouponQrcodeData(
                rsp,
                second as String
            )
            Unit
        }

        // First step of changing the mobile number: when the check succeeds, the SMS request is
        // sent with the captured SmsActionReq.
        26 -> {
            if ((p1 as CommonResult).isSuccess) {
                // The SMS request's outcome goes to the change-mobile dispatcher, branch 1 for one
                // outcome and branch 2 for the other.
                common.AppUtils2.launchSuspendRequest(
                    (first as ChangeMobilePresenter),
                    (first as ChangeMobilePresenter).view,
                    { sendSmsV2Req(second as SmsActionReq) },
                    ChangeMobileCallback(first as ChangeMobilePresenter, 1),
                    ChangeMobileCallback(first as ChangeMobilePresenter, 2),
                    false,
                    false
                )
            } else {
                (first as ChangeMobilePresenter).view?.showLoadingView(false)
                // One specific response code shows a fixed string resource. All other failures
                // show the server's respMsg.
                if ("CFRONT_300013" == p1.respCode) {
                    ToastUtils.showLong(StringIds.ac_msg_mobile_number_is_used)
                } else {
                    // After the toast, the view still gets the full result, so it can react to the
                    // failure.
                    ToastUtils.showLong(p1.respMsg)
                }
                (first as ChangeMobilePresenter).view?.handSendMessageResult(p1)
            }
            Unit
        }

        // Next step: a successful SMS check stores the new OTP token on the captured request, and
        // the phone change is sent after that.
        27 -> {
            // The token must be set first, because the change request reads the same request
            // object.
            if ((p1 as SmsActionRsp).isSuccess) {
                (first as ChangePhoneNoTokenReq?)?.newOtpToken = p1.data.smsToken
                // The phone-change outcome goes to dispatcher branches 3 and 4 of the same
                // presenter.
                common.AppUtils2.launchSuspendRequest(
                    (second as ChangeMobilePresenter),
                    (second as ChangeMobilePresenter).view,
                    { changePhoneRequest(first as ChangePhoneNoTokenReq) },
                    ChangeMobileCallback(second as ChangeMobilePresenter, 3),
                    ChangeMobileCallback(second as ChangeMobilePresenter, 4),
                    false,
                    false
                )
            } else {
                (second as ChangeMobilePresenter).view?.showLoadingView(false)
                (second as ChangeMobilePresenter).view?.handCheckSmsResult(false, p1.respMsg)
            }
            // On failure, loading is hidden and the view is told the SMS check failed, with the
            // server message.
            Unit
        }

        // Passes the number-check result and the number string in second to the view.
        28 -> {
            val result = p1 as CommonResult
            (first as ChangeMobilePresenter).view?.handleCheckNumberResult(result, second as String)
            Unit
        }

        else -> {
            // Handles every branch not listed above, including 15, 16 and 19. It passes the SMS
            // request in second and its response to the login view.
            val rsp = p1 as SendSmsNewV2Rsp
            (first as LoginPresenter).view?.handleSendSmsResult(
                second as SmsActionReq,
                rsp
            )
            Unit
        }
    }
}
