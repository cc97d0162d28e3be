/*
 * Routes results from many unrelated screens through one callback object. Each instance pairs a
 * screen object held in target with a kind number, and invoke chooses the handler for that pair.
 * Most handlers receive a ResultState: they ignore LoadingState, unwrap the response bean from a
 * SuccessResult, and check isSuccess before they update views, adapters, navigation or stored
 * request fields on the target. An ErrorResult usually ends in a toast. A few kinds take other
 * inputs instead: an IconicsDrawable, a saved File, or an order-number String. The caller must
 * pair each kind with the matching screen type, because every handler casts target without
 * checking it.
 */
package app.auth.ui

import account.guardian.ui.AddGuardianRelationShipClickListener
import account.guardian.ui.AddGuardianResubmitSubmitListener
import app.callback.ActivityResultHandler

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.bean.rsp.GuardianConfig
import com.galviza.jalrevo.account.bean.rsp.QueryBvnRsp
import com.galviza.jalrevo.account.bean.rsp.QueryTeenStatusRsp
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepConfirmBvnBinding
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepFaceBinding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.dialog.IdentityVerificationErrorDialog
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdV2Fragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianInfoFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationGetBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpConfigInfoBean
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskManagerActivity
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpConfigInfoViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpHomeDataViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.GetMoneyConfigResp
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.PastShopListActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.isValidHexColor
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponBean
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponData
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableListResp
import com.galviza.jalrevo.send_money.bean.resp.ToBankConfigResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToBankHomeBinding
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityAirtimeUssdTopUpBinding
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity
import com.galviza.jalrevo.ui.fragment.QrReceiveMoneyFragment
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import app.account.res.ResourceIds
import app.account.res.StringIds
import airtime.CreditNavigationClickListener
import airtime.ListenerDispatcher
import app.callback2.TaggedCompleteCallback
import app.click.ClickHandler
import app.click2.ViewClickHandler
import app.clicklisteners.DispatchingClickListener
import common.AppUtils2.createDialog
import app.config.LoanConfigParser
import kotlinx.coroutines.launch
import app.credit.MultiPurposeCountDownTimer
import app.date.TransferDisplayUtils
import app.drawee.AppUtils2
import identityverification.FailToReturnToHomeListener
import identityverification.ToRetryClickListener
import app.icons.DrawableUtils
import app.resources12.DrawableIds as MainDrawableIds
import app.resources12.LayoutIds as MainLayoutIds
import mainres.MainStrings
import app.resources.main.MainViewIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.ResourceIds as CoreStrings
import app.sendmoney.bankaccount.BannerClickListener
import app.sendmoney.bankaccount.BeneficiaryClickListener
import app.sendmoney.bankaccount.ContactFlowLauncher
import com.galviza.jalrevo.send_money.utils.OnSectionListener
import app.sendmoney.bankaccount.SwitchFunction
import app.sendmoney.ui.ClickDispatcher
import app.task.ReleasableHolder
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.transfer.ui.RefundStubHolder
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.view.gone
import app.view.logEventFragment
import app.view.setRoundedBackground
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.showFragmentToast
import app.view.styledText
import app.view.visible
import viewext.setMarginsWithDefaults
import java.io.File
import java.util.ArrayList

/**
 * Result callback shared by several screens; [kind] selects which handler runs against [target].
 */
class ResultObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /** The second argument is not used. */
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    /**
     * Dispatches on kind. Kinds 0 through 28 each have their own branch or helper, and any other
     * value, negative ones included, falls to the else branch. The result argument is cast with no
     * type check, so a value of the wrong type throws ClassCastException inside the chosen branch.
     * Every branch returns Unit except kind 13, which returns whatever onQrSaveResult returns
     * (null).
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            // Kind 0: the Touch ID authorisation result for AuthTouchIdV2Fragment. A successful
            // response ends the auth flow by finishing the host activity with the returned string.
            // Any failure, from the server or the transport, shows the message and calls
            // onAuthFailed.
            0 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    val fragment = target as AuthTouchIdV2Fragment
                    if (resultState is SuccessResult<*>) {
                        val commonStringResult = resultState.data as CommonStringResult
                        if (commonStringResult.isSuccess) {
                            // If authActivity() returns null, for example after the fragment is
                            // detached, the safe call skips the finish and nothing else runs for
                            // this result.
                            val activity = fragment.authActivity()
                            activity?.finishWithResult(null, commonStringResult.data, true)
                        } else {
                            showFragmentToast(fragment, commonStringResult.getRespMsg())

                            // onAuthFailed runs on both the rejected-response path and the
                            // transport-error path, so the fragment is reset in the same way
                            // whichever failure happens.
                            fragment.onAuthFailed()
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            // ResultState is handled as LoadingState, SuccessResult or
                            // ErrorResult. Any other subtype that gets this far throws
                            // NoWhenBranchMatchedException, and the same guard recurs in every
                            // ResultState handler below.
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                        showFragmentToast(fragment, resultState.error)

                        fragment.onAuthFailed()
                    }
                }
            }
            // Kind 1: a payment check for PayCodeTransactionResultActivity. Only the order data
            // inside the response is bound. When getData() is null the screen is left as it is,
            // and orderData is passed through even when it is null itself.
            1 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val checkPayData = (resultState.data as CheckPayResp).getData()
                        if (checkPayData != null) {
                            val validOrderData = checkPayData.orderData
                            (target as PayCodeTransactionResultActivity).bindOrderDetail(validOrderData)
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            // Kind 2: guardian configuration for AddGuardianInfoFragment. On success the config is
            // stored on the parent activity, two images are preloaded, a notes block is built in
            // llNotes, and the title and content texts are filled in. A response with isSuccess
            // false changes nothing on screen.
            2 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        if (commonResult.isSuccess) {
                            val guardFragment = target as AddGuardianInfoFragment
                            val parentActivity = guardFragment.getAddGuardianActivity()
                            // The config is kept on the parent activity, where other guardian
                            // steps that share the activity can reach it. When
                            // getAddGuardianActivity() is null the store is skipped, but the
                            // preloads and view updates below still run.
                            parentActivity?.guardianConfig = commonResult.data as GuardianConfig?

                            CommonUtils.preloadImage(
                                guardFragment.getContext(),
                                (commonResult.data as GuardianConfig?)?.unGuardianShipPic
                            )
                            CommonUtils.preloadImage(
                                guardFragment.getContext(),
                                (commonResult.data as GuardianConfig?)?.birthCertificatePic
                            )

                            val config = commonResult.data as GuardianConfig?
                            val infoBinding = guardFragment.binding
                            if (infoBinding != null) {
                                val notesContainer = infoBinding.llNotes
                                val contextForNote = guardFragment.getContext()

                                // The "Note:" header is always added when the binding exists, even
                                // if config or config.notes is null. In that case the container
                                // shows the header with no bullet lines under it.
                                TextView(contextForNote).apply {
                                    text = "Note:".styledText(
                                        context = this.getContext(),
                                        color = colorInt(ColorRes2.ppColorTextPrimary, this.getContext()),
                                        fontSize = 14,
                                        fontFamily = "sans-serif-medium",
                                    )
                                    notesContainer.addView(this)

                                    // Adds one TextView per note, in list order, each starting
                                    // with "· ". The bullets use 12 sp text in the primary colour,
                                    // while the header uses 14 sp medium text in the text-primary
                                    // colour.
                                    config?.notes?.forEach { noteText ->
                                        TextView(guardFragment.getContext()).apply {
                                            text = UtilHelpers.concatTwoStrings("· ", noteText).styledText(
                                                context = this.getContext(),
                                                color = colorInt(ColorRes2.ppColorPrimary, this.getContext()),
                                                fontSize = 12,
                                            )
                                            notesContainer.addView(this)
                                            // The 12 dp margin is set after the view is already
                                            // inside notesContainer.
                                            this.setMarginsWithDefaults(12.0f.getDp())
                                        }
                                    }

                                    visible(notesContainer)
                                }
                            }

                            val infoBinding2 = guardFragment.binding
                            if (infoBinding2 != null) {
                                // This cast does not allow null, unlike the casts above. If a
                                // success response carries null data and the binding exists, it
                                // throws here. The same applies to the content cast below.
                                infoBinding2.tvTitle.setText(
                                    (commonResult.data as GuardianConfig).addGuardianTitle
                                )
                            }

                            val infoBinding3 = guardFragment.binding
                            if (infoBinding3 != null) {
                                infoBinding3.tvContent.setText(
                                    (commonResult.data as GuardianConfig).addGuardianContent
                                )
                            }
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            // Kind 3: the guardian relationship submit for AddGuardianRelationShipFragment. On
            // success it moves to the result step. On failure, a known response code chooses a
            // specific dialog, navigation or screen launch, and any other code gets a generic
            // dialog. The confirm button leaves its loading state in both the success and error
            // branches.
            3 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    val fragment = target as AddGuardianRelationShipFragment
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        if (commonResult.isSuccess) {
                            // Passes the relation step's destination id together with the parsed
                            // SubmitGuardianRsp, which may be null if the response data is absent.
                            fragment.navigateToResult(
                                ResourceIds.fragment_add_guardian_step_relation,
                                commonResult.data as SubmitGuardianRsp?
                            )
                        } else {
                            // Codes handled here skip the generic error handling below
                            var handled = false
                            // Each code listed here sets handled. A code that is not listed,
                            // including 11501027, leaves handled false and falls through to the
                            // checks after the when.
                            when (commonResult.getRespCode()) {
                                "11501009" -> {
                                    // Code 11501009 moves to the extra guardian step. It uses nav
                                    // options from BaseAddGuardianFragment.buildNavOptions(null,
                                    // false), and navigate is skipped if navController is null.
                                    fragment.navController?.navigate(
                                        ResourceIds.fragment_add_guardian_step_extra,
                                        null,
                                        BaseAddGuardianFragment.buildNavOptions(null, false)
                                    )
                                    handled = true
                                }
                                "11501022" -> {
                                    // Code 11501022 opens a dialog of type 2 with a fixed title
                                    // and the server message. It has a "Register Now" action and a
                                    // change-guardian action, wired to
                                    // AddGuardianRelationShipClickListener modes 7 and 6, and a
                                    // CashBoxClickListener in mode 15. No dialog appears if the
                                    // fragment has no activity, but the code still counts as
                                    // handled.
                                    val act = fragment.getActivity()
                                    if (act != null) {
                                        createDialog(
                                            act, 2, null, "Guardian Needs Zentro Account",
                                            null, null, null,
                                            commonResult.getRespMsg(),
                                            null, "Register Now",
                                            AddGuardianRelationShipClickListener(fragment, 7),
                                            StringIds.ac_change_guardian,
                                            null,
                                            AddGuardianRelationShipClickListener(fragment, 6),
                                            CashBoxClickListener(15),
                                            false, 0
                                        )
                                    }
                                    handled = true
                                }
                                "11501007" -> {
                                    // Code 11501007 goes to a second extra step,
                                    // fragment_add_guardian_step_extra_2, with the same nav
                                    // options as code 11501009.
                                    fragment.navController?.navigate(
                                        ResourceIds.fragment_add_guardian_step_extra_2,
                                        null,
                                        BaseAddGuardianFragment.buildNavOptions(null, false)
                                    )
                                    handled = true
                                }
                                "11501026" -> {
                                    // Code 11501026 builds an intent for the
                                    // "/account/verifyAccount" route through ARouter. It adds
                                    // extras for night mode, the unloginTeenagerAuthApply type,
                                    // and the full mobile number read from the inputMobile field.
                                    val roleIntent = IntentFactory.createIntent(
                                        fragment.getActivity(),
                                        ARouter.getInstance().build("/account/verifyAccount")
                                    )
                                    // If IntentFactory returns null, nothing is launched, yet
                                    // handled is still set below, so the generic error dialog is
                                    // not shown either.
                                    if (roleIntent != null) {
                                        roleIntent.putExtra("extra_use_night_mode", true)
                                        roleIntent.putExtra("extra_type", "unloginTeenagerAuthApply")
                                        val relBinding = fragment.binding
                                        roleIntent.putExtra(
                                            "_number",
                                            CommonUtils.getFullMobileNumber(
                                                AddGuardianRelationShipFragment.getEditText(relBinding?.inputMobile)
                                            )
                                        )
                                        // The host activity must be a BaseActivity with a non-null
                                        // startActivityLauncher. Otherwise the non-null assertion
                                        // on the next line throws NullPointerException.
                                        val launcher = (fragment.getActivity() as? BaseActivity)?.startActivityLauncher
                                        // The result of the verify-account screen comes back
                                        // through ActivityResultHandler in mode 6, bound to this
                                        // fragment.
                                        launcher!!.launch(roleIntent, ActivityResultHandler(fragment, 6))
                                    }
                                    handled = true
                                }
                                "11501003" -> {
                                    // Codes 11501003, 11501023 and 11501000 each open a
                                    // single-action dialog with the server message and a
                                    // change-guardian button. They differ only in the title and in
                                    // the listener mode they pass (2, 0 and 1).
                                    val act = fragment.getActivity()
                                    if (act != null) {
                                        createDialog(
                                            act, 0, null,
                                            fragment.getString(StringIds.ac_authorization_limit),
                                            null, null, null,
                                            commonResult.getRespMsg(),
                                            StringIds.ac_change_guardian,
                                            null,
                                            AddGuardianRelationShipClickListener(fragment, 2),
                                            null, null, null, null, false, 0
                                        )
                                    }
                                    handled = true
                                }
                                "11501023" -> {
                                    val act = fragment.getActivity()
                                    if (act != null) {
                                        createDialog(
                                            act, 0, null,
                                            fragment.getString(StringIds.ac_guardian_jalrevo_account_alert),
                                            null, null, null,
                                            commonResult.getRespMsg(),
                                            StringIds.ac_change_guardian,
                                            null,
                                            AddGuardianRelationShipClickListener(fragment, 0),
                                            null, null, null, null, false, 0
                                        )
                                    }
                                    handled = true
                                }
                                "11501000" -> {
                                    val act = fragment.getActivity()
                                    if (act != null) {
                                        createDialog(
                                            act, 0, null, "Guardian's Age Ineligible",
                                            null, null, null,
                                            commonResult.getRespMsg(),
                                            StringIds.ac_change_guardian,
                                            null,
                                            AddGuardianRelationShipClickListener(fragment, 1),
                                            null, null, null, null, false, 0
                                        )
                                    }
                                    handled = true
                                }
                            }

                            // Code 11501027 is not part of the when above. It clears otpToken on
                            // the submit request held by the activity, so the next submit goes out
                            // without the previous OTP token, and the code then continues into the
                            // generic dialog check below.
                            if (!handled && commonResult.getRespCode() == "11501027") {
                                val extra = fragment.getAddGuardianActivity()
                                if (extra != null) {
                                    val req = extra.submitGuardianReq
                                    if (req != null) {
                                        req.otpToken = null
                                    }
                                }
                            }

                            // The plain "oops" dialog with a confirm button appears only when
                            // nothing above handled the code and getRichTextErrorDialog returns
                            // null for the activity. Example: code 11501027 with a null rich-text
                            // result clears the token and then shows this dialog.
                            if (!handled && commonResult.getRichTextErrorDialog(fragment.getActivity()) == null) {
                                val act = fragment.getActivity()
                                if (act != null) {
                                    createDialog(
                                        act, 0, CoreStrings.core_oops,
                                        null, null, null, null,
                                        commonResult.getRespMsg(),
                                        StringIds.ac_confirm, null,
                                        null, null, null, null, null, false, 0
                                    )
                                }
                            }
                        }
                        // Runs after every success-branch outcome, including the navigation and
                        // dialog cases, so the confirm button never stays in its loading state
                        // once a response has arrived.
                        val relBinding = fragment.binding
                        if (relBinding != null) {
                            relBinding.btnConfirm.setLoading(false)
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The transport-error path clears the loading state as well, so the user
                        // can try the submit again.
                        ToastUtils.showLong(resultState.error)
                        ToastUtils.showLong(resultState.error)
                        val relBinding = fragment.binding
                        if (relBinding != null) {
                            relBinding.btnConfirm.setLoading(false)
                        }
                    }
                }
            }
            // Kind 4: the teen authorisation status query for AddGuardianResubmitFragment. On
            // success it stores the last application record, fills the guardian card and the
            // rejection-reason block, and enables the resubmit button. On failure it offers a
            // retry dialog.
            4 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        val resubmitFragment = target as AddGuardianResubmitFragment
                        if (commonResult.isSuccess) {
                            // The whole record is stored as teenAuthRecord on the fragment before
                            // any view work, so it is present even when the binding is null.
                            val teenRsp = commonResult.data as QueryTeenStatusRsp?
                            resubmitFragment.teenAuthRecord = teenRsp?.lastApplyOrderRecord

                            val record = teenRsp?.lastApplyOrderRecord
                            // TextUtils.isEmpty treats null as empty. A missing record, or a
                            // missing guardian name or phone, therefore hides the guardian card
                            // instead of showing half-filled fields.
                            if (!TextUtils.isEmpty(record?.guardianName) && !TextUtils.isEmpty(record?.guardianPhone)) {
                                val resubBinding = resubmitFragment.binding
                                if (resubBinding != null) {
                                    visible(resubBinding.llGuardian)
                                }
                                val resubBinding2 = resubmitFragment.binding
                                if (resubBinding2 != null) {
                                    resubBinding2.tvGuardianName.setText(record?.guardianName)
                                }
                                val resubBinding3 = resubmitFragment.binding
                                if (resubBinding3 != null) {
                                    resubBinding3.tvGuardianPhone.setText(
                                        CommonUtils.formatNumberAfterPrefix(record?.guardianPhone)
                                    )
                                }
                                val resubBinding4 = resubmitFragment.binding
                                // loadAvatar receives a view that may be null when the binding is
                                // gone, and a head-picture URL that may be null.
                                CommonUtils.loadAvatar(resubBinding4?.ivGuardianAvatar, record?.guardianHeadPoint)
                                val resubBinding5 = resubmitFragment.binding
                                if (resubBinding5 != null) {
                                    // Maps the guardian's auth status to coloured text: 1
                                    // Processing (warning colour), 2 Success (success colour), 3
                                    // Reject and 4 Time Out (both error colour). Null or any other
                                    // value shows an empty string.
                                    resubBinding5.tvAuthStatus.setText(
                                        when (record?.guardianAuthStatus) {
                                            1 -> "Processing".styledText(
                                                colorRes = ColorRes2.ppColorWarning,
                                            )
                                            2 -> "Success".styledText(
                                                colorRes = ColorRes2.ppColorSuccess,
                                            )
                                            3 -> "Reject".styledText(
                                                colorRes = ColorRes2.ppColorError,
                                            )
                                            4 -> "Time Out".styledText(
                                                colorRes = ColorRes2.ppColorError,
                                            )
                                            else -> ""
                                        }
                                    )
                                }
                            } else {
                                val resubBinding = resubmitFragment.binding
                                if (resubBinding != null) {
                                    gone(resubBinding.llGuardian)
                                }
                            }

                            // The response data is read again here. This reason section runs
                            // whether or not the guardian card above was shown.
                            val teenRsp2 = commonResult.data as QueryTeenStatusRsp?
                            val record2 = teenRsp2?.lastApplyOrderRecord
                            val resubBinding6 = resubmitFragment.binding
                            if (resubBinding6 != null) {
                                // llReason is visible only when describeDetail is non-null and has
                                // at least one entry. For example, a record with an empty detail
                                // list hides it even when describeTitle is set.
                                val hasDetail = record2?.describeDetail.isNullOrEmpty().not()
                                setVisibleOrGone(resubBinding6.llReason, hasDetail)
                            }

                            val resubBinding7 = resubmitFragment.binding
                            if (resubBinding7 != null) {
                                val detailContainer = resubBinding7.llReasonDetail
                                // The title view is always added to llReasonDetail. When
                                // describeTitle is null, the let returns null and the view has no
                                // text.
                                val titleView = TextView(resubmitFragment.getContext())
                                titleView.text = record2?.describeTitle?.let {
                                    it.styledText(
                                        context = titleView.getContext(),
                                        color = colorInt(ColorRes2.ppColorTextPrimary, titleView.getContext()),
                                        fontSize = 14,
                                        fontFamily = "sans-serif-medium",
                                    )
                                }
                                detailContainer.addView(titleView)

                                // Adds one 12 sp line per detail entry in the normal text colour,
                                // each with a 12 dp margin applied after the line is added.
                                record2?.describeDetail?.forEach { detail ->
                                    val detailView = TextView(resubmitFragment.getContext())
                                    detailView.text = detail.styledText(
                                        context = detailView.getContext(),
                                        color = colorInt(ColorRes2.ppColorTextNormal, detailView.getContext()),
                                        fontSize = 12,
                                    )
                                    detailContainer.addView(detailView)
                                    detailView.setMarginsWithDefaults(12.0f.getDp())
                                }

                                // llReasonDetail is made visible without regard to how many lines
                                // were added. Whether the section appears is decided by llReason
                                // above.
                                visible(detailContainer)
                            }

                            val resubBinding8 = resubmitFragment.binding
                            if (resubBinding8 != null) {
                                // Resubmit becomes available only on this success path. The
                                // failure dialog and the transport-error branch both leave the
                                // button as it was.
                                resubBinding8.btnResubmit.setEnabled(true)
                            }
                        } else {
                            // A failed query offers a retry (the same status query) instead
                            // of enabling resubmit.
                            val act = resubmitFragment.getActivity()
                            if (act != null) {
                                // The dialog has a confirm label and a retry label. Only the retry
                                // action carries a listener, AddGuardianResubmitSubmitListener in
                                // mode 0.
                                createDialog(
                                    act, 0, null, null, null, null, null,
                                    commonResult.getRespMsg(),
                                    StringIds.ac_confirm,
                                    null, null,
                                    CoreStrings.core_retry,
                                    null,
                                    AddGuardianResubmitSubmitListener(resubmitFragment, 0),
                                    null, false, 0
                                )
                            }
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            5 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        if (commonResult.isSuccess) {
                            val config = commonResult.data as GuardianConfig?
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            // Kind 6: the BVN confirmation result for IdentityVerificationConfirmBvnFragment. On
            // success it stores the verify token on the apply request and picks the next step from
            // preCheckPhoneRsp. On failure it shows a dialog or an inline error chosen by response
            // code.
            6 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    val fragment = target as IdentityVerificationConfirmBvnFragment
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        val confirmBinding = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                        if (confirmBinding != null) {
                            // The Next button leaves its loading state as soon as any
                            // success-branch response arrives, before the next step is chosen.
                            confirmBinding.textViewNext.setLoading(false)
                        }
                        if (commonResult.isSuccess) {
                            val activity = fragment.getVerificationActivity()
                            val reqHolder = activity?.getApplyBalanceV2Req()
                            if (reqHolder != null) {
                                // The data is cast without allowing null. A successful response
                                // with null data throws here, or at the isEmpty check below if the
                                // request holder is null.
                                reqHolder.verifyToken = (commonResult.data as CheckIdentifyRsp).verifyToken
                            }

                            // Routing when the token is empty: if needIndustry is true, go to the
                            // profile step; otherwise if needAddress is true, go to the address
                            // step; otherwise show a "Verify Token is empty" toast. Neither
                            // navigation passes a token bundle.
                            if (TextUtils.isEmpty((commonResult.data as CheckIdentifyRsp).verifyToken)) {
                                val activity2 = fragment.getVerificationActivity()
                                val preCheckRsp = activity2?.preCheckPhoneRsp
                                // needIndustry and needAddress are compared with == true, so a
                                // null flag counts as false. A null preCheckPhoneRsp behaves like
                                // both flags being false.
                                if (preCheckRsp != null && preCheckRsp.needIndustry == true) {
                                    fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_profile)
                                } else {
                                    val activity3 = fragment.getVerificationActivity()
                                    val secondCheck = activity3?.preCheckPhoneRsp
                                    if (secondCheck != null && secondCheck.needAddress == true) {
                                        fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_address)
                                    } else {
                                        ToastUtils.showLong("Verify Token is empty")
                                    }
                                }
                            } else {
                                val activity4 = fragment.getVerificationActivity()
                                val thirdCheck = activity4?.preCheckPhoneRsp
                                if (thirdCheck != null && thirdCheck.needIndustry == true) {
                                    // With a token present, the same checks pass the token under
                                    // the "_token" key. Example: needIndustry false and
                                    // needAddress true leads to the address step with a bundle
                                    // holding only "_token".
                                    val profileBundle = Bundle()
                                    profileBundle.putString("_token", (commonResult.data as CheckIdentifyRsp).verifyToken)
                                    fragment.navController?.navigate(
                                        ResourceIds.fragment_identity_verification_step_profile,
                                        profileBundle
                                    )
                                } else {
                                    val activity5 = fragment.getVerificationActivity()
                                    val fourthCheck = activity5?.preCheckPhoneRsp
                                    if (fourthCheck != null && fourthCheck.needAddress == true) {
                                        val addressBundle = Bundle()
                                        addressBundle.putString("_token", (commonResult.data as CheckIdentifyRsp).verifyToken)
                                        fragment.navController?.navigate(
                                            ResourceIds.fragment_identity_verification_step_address,
                                            addressBundle
                                        )
                                    } else {
                                        val activity6 = fragment.getVerificationActivity()
                                        // From the login page the token goes back to the caller, as
                                        // on step 2; otherwise applyBalanceV2 starts, with the
                                        // request that may be null if the activity is gone.
                                        if (activity6 != null && activity6.isFromLoginPage()) {
                                            activity6.finishWithToken((commonResult.data as CheckIdentifyRsp).verifyToken)
                                        } else {
                                            val confirmBinding2 = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                                            if (confirmBinding2 != null) {
                                                // The button goes back into loading straight after
                                                // being cleared at the top, because applyBalanceV2
                                                // starts another request whose result is handled
                                                // elsewhere.
                                                confirmBinding2.textViewNext.setLoading(true)
                                            }
                                            val verifyVM = fragment.viewModel as IdentityVerificationViewModel?
                                            verifyVM?.applyBalanceV2(reqHolder)
                                        }
                                    }
                                }
                            }
                        } else {
                            val confirmBinding = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                            if (confirmBinding != null) {
                                confirmBinding.textViewNext.setLoading(false)
                            }

                            // CFRONT_800406 opens a dialog. CFRONT_800407 puts the message inline
                            // under the birthday field (the page's only input; the BVN is shown as
                            // text) in the error colour. Every other code opens a retry dialog.
                            if (commonResult.getRespCode() == "CFRONT_800406") {
                                val act = fragment.getActivity()
                                if (act != null) {
                                    // The birthday-failure dialog has a single action, "Enter
                                    // Information to Verify", wired to ViewClickHandler in mode
                                    // 28, and it passes true where the other dialogs in this class
                                    // pass false.
                                    createDialog(
                                        act, 0, null, "Birthday verification failed",
                                        null, null, null,
                                        commonResult.getRespMsg(),
                                        null,
                                        "Enter Information to Verify",
                                        ViewClickHandler(fragment, 28),
                                        null, null, null, null, true, 0
                                    )
                                }
                            } else if (commonResult.getRespCode() == "CFRONT_800407") {
                                val confirmBinding3 = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                                if (confirmBinding3 != null) {
                                    // The bottom text and its error colour are set through two
                                    // separate binding reads. If the binding is gone, neither is
                                    // applied.
                                    confirmBinding3.inputBirthday.setBottomText(commonResult.getRespMsg())
                                }
                                val confirmBinding4 = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                                if (confirmBinding4 != null) {
                                    confirmBinding4.inputBirthday.setBottomTextColor(
                                        colorInt(ColorRes2.ppColorError, fragment.requireContext())
                                    )
                                }
                            } else {
                                val act = fragment.getActivity()
                                if (act != null) {
                                    // The fallback dialog shows only the server message with a
                                    // retry label and has no listener attached.
                                    createDialog(
                                        act, 0, null, null, null, null, null,
                                        commonResult.getRespMsg(),
                                        CoreStrings.core_retry,
                                        null, null, null, null, null, null, false, 0
                                    )
                                }
                            }
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The transport error is shown in both the global toast and the fragment
                        // toast, and the Next button leaves its loading state between the two.
                        ToastUtils.showLong(resultState.error)
                        val errorMsg = resultState.error
                        val confirmBinding = fragment.binding as AcFragmentIdentityVerificationStepConfirmBvnBinding?
                        if (confirmBinding != null) {
                            confirmBinding.textViewNext.setLoading(false)
                        }
                        showFragmentToast(fragment, errorMsg)
                    }
                }
            }
            // Kind 7: the BVN lookup for IdentityVerificationGetBvnFragment. On success it passes
            // the found number back through the host activity and pops this screen. On failure it
            // shows a dialog with re-entry choices.
            7 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    val fragment = target as IdentityVerificationGetBvnFragment
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        if (commonResult.isSuccess) {
                            // pendingMessage is written only when the host is an
                            // IdentityVerificationActivity. The pop below happens either way, so
                            // another host receives no number.
                            if (fragment.getActivity() is IdentityVerificationActivity) {
                                val verifyActivity = fragment.getActivity() as IdentityVerificationActivity
                                verifyActivity.pendingMessage = (commonResult.data as QueryBvnRsp?)?.verifyNumber
                            }
                            // popBackStack is skipped when navController is null, and the fragment
                            // then stays on screen.
                            fragment.navController?.popBackStack()
                        } else {
                            // The failure dialog is built from the fragment's context, so it is
                            // skipped when the fragment has no context. ViewClickHandler in mode
                            // 29 is the only listener passed, placed next to the "Enter BVN number
                            // manually" label.
                            fragment.getContext()?.let { ctx ->
                                createDialog(
                                    ctx, 2, null, "Sorry", null, null, null,
                                    commonResult.getRespMsg(),
                                    null,
                                    "Re-enter Bank Account",
                                    null,
                                    null,
                                    "Enter BVN number manually",
                                    ViewClickHandler(fragment, 29),
                                    null, false, 0
                                )
                            }
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                    }
                    // The loading state is cleared after both success and transport error, but not
                    // on LoadingState, which skips this whole block.
                    fragment.setLoading(false)
                }
            }
            8 -> onFaceVerifyResult(result)
            // Kind 9: the welcome-back coupon data for WelcomeBackActivity. It shows the content
            // area, loads the header background, builds up to two coupon cards, and sends any
            // remaining coupons to rewardsAdapter.
            9 -> {
                val resultState = result as ResultState<*>
                if (resultState !is LoadingState) {
                    if (resultState is SuccessResult<*>) {
                        val commonResult = resultState.data as CommonBeanResult<*>
                        val backActivity = target as WelcomeBackActivity
                        if (commonResult.isSuccess) {
                            // layoutContent becomes visible as soon as the response succeeds, even
                            // when the data is null and nothing else below runs.
                            backActivity.binding?.let { setVisibleOrGone(it.layoutContent, true) }
                            val welcomeData = commonResult.data as WelcomeCouponData?
                            if (welcomeData != null) {
                                // An empty or null topPic falls back to a built icon URL for
                                // main_welcome_back_head_bg.png. The local drawable of the same
                                // name is used as the placeholder while the image loads.
                                val bgUrl = if (TextUtils.isEmpty(welcomeData.topPic)) {
                                    CommonUtils.buildIconUrl("main_welcome_back_head_bg.png")
                                } else {
                                    welcomeData.topPic
                                }
                                CommonUtils.loadImageWithPlaceholder(
                                    backActivity.binding?.ivHeadBg,
                                    bgUrl,
                                    MainDrawableIds.main_welcome_back_head_bg
                                )

                                // A null or empty configs list hides both the card row and the
                                // rewards list, so neither area is left showing the previous
                                // result.
                                if (welcomeData.configs.isNullOrEmpty()) {
                                    backActivity.binding?.let { setVisibleOrGone(it.offeringRv, false) }
                                    backActivity.binding?.let { setVisibleOrGone(it.couponView, false) }
                                } else {
                                    welcomeData.configs?.let { couponList ->
                                        val visibleCoupons = couponList.take(2)
                                        if (visibleCoupons.isEmpty()) {
                                            backActivity.binding?.let { setVisibleOrGone(it.couponView, false) }
                                        } else {
                                            backActivity.binding?.let { setVisibleOrGone(it.couponView, true) }
                                            val count = visibleCoupons.size
                                            // Cards already in the row are removed before new ones
                                            // are added, so a repeated result replaces the row
                                            // instead of adding to it.
                                            backActivity.binding?.couponView?.removeAllViews()
                                            // count is already at most 2 because of take(2), so
                                            // displayCount always equals count.
                                            val displayCount = if (count > 2) 2 else count

                                            for (i in 0 until displayCount) {
                                                val coupon = visibleCoupons[i]
                                                val couponView = LayoutInflater.from(backActivity)
                                                    .inflate(MainLayoutIds.main_welcome_back_coupon_item_layout_v2, null)

                                                // The holder collects the card's finger, title,
                                                // reward and button views. It is handed to
                                                // ClickHandler in mode 20 along with the coupon and
                                                // the activity, and it provides the finger view for
                                                // the animator below.
                                                val itemHolder = ReleasableHolder(0)
                                                itemHolder.itemView = couponView
                                                itemHolder.fingerView = couponView.findViewById<ImageView>(MainViewIds.ivFinger)
                                                itemHolder.titleView = couponView.findViewById<TextView>(MainViewIds.text1)
                                                itemHolder.rewardView = couponView.findViewById<TextView>(MainViewIds.text2)
                                                itemHolder.buttonView = couponView.findViewById<TextView>(MainViewIds.btn)

                                                // The hot badge, and below it the finger animation,
                                                // appear only when hot equals 1. Any other value,
                                                // null included, leaves both off.
                                                setVisibleOrGone(
                                                    couponView.findViewById<ImageView>(MainViewIds.iv_hot),
                                                    coupon.hot == 1
                                                )

                                                couponView.setOnClickListener(
                                                    ClickHandler(itemHolder, 20, coupon, backActivity)
                                                )

                                                (itemHolder.titleView as TextView).text = coupon.title
                                                (itemHolder.rewardView as TextView).text = coupon.reward
                                                (itemHolder.buttonView as TextView).text = coupon.button

                                                // Card width depends on how many cards there are:
                                                // two cards are 156 dp each with a dp6 margin on
                                                // both sides, and a single card is 180 dp with no
                                                // margin.
                                                if (count > 1) {
                                                    val params = LinearLayout.LayoutParams(
                                                        SizeUtils.dp2px(156.0f),
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                    val marginPx = backActivity.resources.getDimensionPixelOffset(DimenResources.dp6)
                                                    params.rightMargin = marginPx
                                                    params.leftMargin = marginPx
                                                    backActivity.binding?.couponView?.addView(couponView, params)
                                                } else {
                                                    val params = LinearLayout.LayoutParams(
                                                        SizeUtils.dp2px(180.0f),
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                    backActivity.binding?.couponView?.addView(couponView, params)
                                                }

                                                // Each hot slot gets one animator. A later result
                                                // cancels the stored animator and creates a new one
                                                // for the newly inflated card's finger view.
                                                if (coupon.hot == 1) {
                                                    val fingerView = itemHolder.fingerView as ImageView
                                                    // Index i is only ever 0 or 1 here, so each hot card
                                                    // maps to one of the two animator fields on the
                                                    // activity.
                                                    when (i) {
                                                        0 -> {
                                                            backActivity.firstFingerAnimator?.cancel()
                                                            backActivity.firstFingerAnimator = backActivity.shakeView(fingerView, null)
                                                        }
                                                        1 -> {
                                                            backActivity.secondFingerAnimator?.cancel()
                                                            backActivity.secondFingerAnimator = backActivity.shakeView(fingerView, null)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (couponList.size > 2) {
                                            backActivity.binding?.let { setVisibleOrGone(it.offeringRv, true) }
                                            // subList(2, size) is a view over couponList, not a
                                            // copy. It is cast to a MutableCollection of
                                            // WelcomeCouponBean for setList.
                                            backActivity.rewardsAdapter?.setList(couponList.subList(2, couponList.size) as MutableCollection<out WelcomeCouponBean>?)
                                        } else {
                                            backActivity.binding?.let { setVisibleOrGone(it.offeringRv, false) }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A response with isSuccess false shows its message through
                            // showContextToast. The content area and cards stay as they were.
                            showContextToast(backActivity, commonResult.getRespMsg())
                        }
                    } else {
                        if (resultState !is ErrorResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            10 -> onRecipientListResult(result)
            11 -> onBookingOrderListResult(result)
            // Kind 12: styles an IconicsDrawable for TransferViaUssdActivity. It sets the drawable
            // to 20 dp and tints it with ppColorTextBase, resolved with the activity as the
            // context.
            12 -> {
                val iconicsDrawable = result as IconicsDrawable
                DrawableUtils.setSizeDp(iconicsDrawable, 20)
                app.common.prefs.AppUtils2.setIconColor(
                    iconicsDrawable,
                    ContextCompat.getColor(
                        target as TransferViaUssdActivity,
                        ColorRes2.ppColorTextBase
                    )
                )
            }
            // Kind 13 is the only branch that returns a value other than Unit. It returns
            // onQrSaveResult's null.
            13 -> return onQrSaveResult(result)
            14 -> onTopUpHomeResult(result)
            15 -> onTopUpTaskResult(result)
            16 -> onTransHistoryResult(result)
            17 -> onUssdAmountsResult(result)
            18 -> onInstalmentResult(result)
            19 -> onPastShopsResult(result)
            20 -> onPayAmountsResult(result)
            21 -> onPayShopOrderResult(result)
            22 -> onBankBeneficiariesResult(result)
            23 -> onBankFavoritesResult(result)
            24 -> onJalreVoContactsResult(result)
            25 -> onHomeBeneficiariesResult(result)
            26 -> onHomeFavoritesResult(result)
            27 -> onTransferHomeConfigResult(result)
            28 -> onJalreVoContactsHomeResult(result)
            else -> {
                // The else branch, used for any kind outside 0 to 28, expects a String order
                // number and stores it on OcGetInstallmentCreditActivity. A null result leaves the
                // current orderNo unchanged.
                if (result != null) {
                    val orderNo = result as String
                    (target as OcGetInstallmentCreditActivity).orderNo = orderNo
                }
            }
        }
        return Unit
    }

    /**
     * Handles the face-scan verification result for IdentityVerificationStepFace2Fragment. An
     * empty token sends the user back into the ID steps. A present token is stored and then either
     * leads to profile or address, starts applyBalanceV2, or finishes the activity. Failures are
     * split by case-insensitive response codes.
     */
    private fun onFaceVerifyResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            val fragment = target as IdentityVerificationStepFace2Fragment
            if (resultState is SuccessResult<*>) {
                val commonResult = resultState.data as CommonBeanResult<*>
                if (commonResult.isSuccess) {
                    if (TextUtils.isEmpty((commonResult.data as CheckIdentifyRsp?)?.verifyToken)) {
                        // setPopUpTo with inclusive false pops the back stack down to the ID step
                        // and keeps that step, then navigates to step 2. The false saveState flag
                        // means the popped screens do not keep their state.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(ResourceIds.fragment_identity_verification_step_id, false, false)
                            .build()
                        fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step2, null, navOptions)
                    } else {
                        val activity = fragment.getIdentityActivity()
                        val req = activity?.getApplyBalanceV2Req()
                        if (req != null) {
                            // The token is written onto the shared apply request first, so every
                            // route below, including applyBalanceV2, uses the same request object.
                            req.verifyToken = (commonResult.data as CheckIdentifyRsp?)?.verifyToken
                        }

                        val activityPreCheck = fragment.getIdentityActivity()
                        if (activityPreCheck?.preCheckPhoneRsp?.needIndustry == true) {
                            val bundle = Bundle()
                            bundle.putString("_token", (commonResult.data as CheckIdentifyRsp).verifyToken)
                            // Address fields from the fragment's arguments are copied into the
                            // bundle first. saveAddressToBundle then writes the response's address
                            // into the same bundle, and that bundle is what navigate receives.
                            CheckIdentifyRsp.copyAddressFromBundle(fragment.getArguments(), bundle)
                            fragment.navController?.navigate(
                                ResourceIds.fragment_identity_verification_step_profile,
                                (commonResult.data as CheckIdentifyRsp).saveAddressToBundle(bundle)
                            )
                        } else {
                            val activityPreCheck2 = fragment.getIdentityActivity()
                            if (activityPreCheck2?.preCheckPhoneRsp?.needAddress == true) {
                                val bundle = Bundle()
                                bundle.putString("_token", (commonResult.data as CheckIdentifyRsp).verifyToken)
                                CheckIdentifyRsp.copyAddressFromBundle(fragment.getArguments(), bundle)
                                fragment.navController?.navigate(
                                    ResourceIds.fragment_identity_verification_step_address,
                                    (commonResult.data as CheckIdentifyRsp).saveAddressToBundle(bundle)
                                )
                            } else {
                                val activityPreCheck3 = fragment.getIdentityActivity()
                                // The exact string "FROM_REGISITER_PAGE" starts applyBalanceV2
                                // with the scan button in loading state. Any other fromPage value,
                                // null included, finishes the activity and returns the token.
                                if (activityPreCheck3?.fromPage == "FROM_REGISITER_PAGE") {
                                    val faceBinding = fragment.binding as AcFragmentIdentityVerificationStepFaceBinding?
                                    faceBinding?.btnScan?.setLoading(true)
                                    val verifyVM = fragment.viewModel as IdentityVerificationViewModel?
                                    verifyVM?.applyBalanceV2(req)
                                } else {
                                    val activityPreCheck4 = fragment.getIdentityActivity()
                                    activityPreCheck4?.finishWithToken((commonResult.data as CheckIdentifyRsp).verifyToken)
                                }
                            }
                        }
                    }
                } else {
                    // Every failure code first takes the scan button out of loading, so the user
                    // can act on the dialog that follows.
                    val faceBinding = fragment.binding as AcFragmentIdentityVerificationStepFaceBinding?
                    faceBinding?.btnScan?.setLoading(false)
                    // Each code is compared with equals(..., ignoreCase = true), so a lower-case
                    // "vl000014" from the server takes the same branch.
                    if ("VL000014".equals(commonResult.getRespCode(), ignoreCase = true)) {
                        val act = fragment.getActivity()
                        if (act != null) {
                            // Code VL000014 offers two actions, re-enter ID and rescan face. Only
                            // the first has a listener, ToRetryClickListener.
                            createDialog(
                                act, 0, null, null, null, null, null,
                                commonResult.getRespMsg(),
                                StringIds.ac_re_enter_id,
                                null,
                                ToRetryClickListener(fragment),
                                StringIds.ac_rescan_face,
                                null, null, null, false, 0
                            )
                        }
                    } else if ("VL000012".equals(commonResult.getRespCode(), ignoreCase = true)) {
                        // Code VL000012 uses IdentityVerificationErrorDialog instead of
                        // createDialog. The dialog is shown first, then the
                        // FacialRecognitionFailedPopup2 event is logged if an activity exists,
                        // then the message is filled in with update, and confirm is wired to
                        // TaggedCompleteCallback in mode 10.
                        val dialog = IdentityVerificationErrorDialog(fragment.getActivity())
                        dialog.show()
                        val act = fragment.getActivity()
                        if (act != null) {
                            act.logEventFragment("FacialRecognitionFailedPopup2")
                        }
                        dialog.update(commonResult.getRespMsg())
                        dialog.setConfirmCallback(TaggedCompleteCallback(fragment, 10))
                    } else if ("VL000107".equals(commonResult.getRespCode(), ignoreCase = true)) {
                        val act = fragment.getActivity()
                        if (act != null) {
                            // Code VL000107 has a single confirm action wired to
                            // FailToReturnToHomeListener.
                            createDialog(
                                act, 0, null, null, null, null, null,
                                commonResult.getRespMsg(),
                                CoreStrings.core_confirm,
                                null,
                                FailToReturnToHomeListener(fragment),
                                null, null, null, null, false, 0
                            )
                        }
                    } else {
                        val act = fragment.getActivity()
                        if (act != null) {
                            // Every other code gets an attention-titled dialog with the server
                            // message and a retry label that has no listener.
                            createDialog(
                                act, 0,
                                CoreStrings.core_title_attention,
                                null, null, null, null,
                                commonResult.getRespMsg(),
                                CoreStrings.core_retry,
                                null, null, null, null, null, null, false, 0
                            )
                        }
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                // The transport-error path shows the error in two toasts and clears the scan
                // button's loading state.
                val errorMsg = resultState.error
                ToastUtils.showLong(errorMsg)
                val faceBinding = fragment.binding as AcFragmentIdentityVerificationStepFaceBinding?
                faceBinding?.btnScan?.setLoading(false)
                showFragmentToast(fragment, errorMsg)
            }
        }
        return Unit
    }

    /**
     * Loads the scheduled-transfer beneficiary list for
     * ScheduleTransferForBankUnstableBeneficiariesListActivity. The list is replaced completely on
     * each success, and failures mark load-more as failed.
     */
    private fun onRecipientListResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            val activity = target as ScheduleTransferForBankUnstableBeneficiariesListActivity
            if (resultState is SuccessResult<*>) {
                val recipientListRsp = resultState.data as RecipientListResp
                // The pull-to-refresh spinner stops on any success-branch response, whatever its
                // isSuccess value. The error branch stops it too.
                activity.refreshLayout.setRefreshing(false)
                if (recipientListRsp.isSuccess) {
                    val beanList = activity.beanListLazy.value
                    // beanList is cleared before the new data is added, so each response replaces
                    // the list instead of appending a page.
                    beanList.clear()

                    val data = recipientListRsp.getData()
                    // Null and empty data both lead to a freshly inflated empty view with the
                    // no-transaction icon and fixed beneficiary texts. setList is not called in
                    // this branch.
                    if (data == null || data.isEmpty()) {
                        val emptyView = activity.layoutInflater.inflate(LayoutIds.sm_layout_to_jalrevo_empty_view, null)
                        val emptyIcon = emptyView.findViewById<ImageView>(ViewIds.iv_empty_icon)
                        val emptyTitle = emptyView.findViewById<TextView>(ViewIds.tv_empty_title)
                        val emptyTip = emptyView.findViewById<TextView>(ViewIds.tv_empty_tip)
                        emptyIcon.setImageResource(DrawableIds.cv_empty_no_transaction_history)
                        emptyTitle.setText("No beneficiaries yet")
                        emptyTip.setText("Beneficiaries will be added automatically if the transfer is successful")
                        activity.adapter.setEmptyView(emptyView)
                    } else {
                        beanList.addAll(recipientListRsp.getData())
                        activity.adapter.setList(beanList)
                    }
                } else {
                    showContextToast(activity, recipientListRsp.getRespMsg())
                    // A failed response both shows its message and calls loadMoreFail on the
                    // adapter's load-more module.
                    activity.adapter.loadMoreModule.loadMoreFail()
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                showContextToast(activity, resultState.error)
                activity.refreshLayout.setRefreshing(false)
                activity.adapter.loadMoreModule.loadMoreFail()
            }
        }
        return Unit
    }

    /**
     * Fills the booking screen of ScheduleTransferForBankUnstableOrderListActivity from one
     * response. isBookStatus controls the completed-booking header and empty views, currentTime
     * sets the date, the active history fills its own list, and the completed history is paged
     * into orderAdapter.
     */
    private fun onBookingOrderListResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            val activity = target as ScheduleTransferForBankUnstableOrderListActivity
            if (resultState is SuccessResult<*>) {
                val commonResult = resultState.data as CommonBeanResult<*>
                activity.refreshLayout.setRefreshing(false)
                if (commonResult.isSuccess) {
                    val listData = commonResult.data as ScheduleTransferForBankUnstableListResp?
                    if (listData != null) {
                        val bookStatus = listData.isBookStatus
                        // isBookStatus 1 shows the completed header and date and sets a compact
                        // empty view on orderAdapter. A value of 0 hides both views. Null or any
                        // other value leaves them unchanged.
                        if (bookStatus != null && bookStatus.toInt() == 1) {
                            activity.completedBookingTitle?.let { visible(it) }
                            activity.dateView?.let { visible(it) }

                            val emptyView = activity.getLayoutInflater().inflate(
                                LayoutIds.sm_layout_to_jalrevo_empty_view, null
                            )
                            emptyView.findViewById<TextView>(ViewIds.tv_empty_title)?.let { gone(it) }

                            emptyView.findViewById<ImageView>(ViewIds.iv_empty_icon)?.let {
                                // The empty icon is resized to 100 dp on both sides through its
                                // existing layout params.
                                it.layoutParams.height = getDp(100)
                                it.layoutParams.width = getDp(100)
                                it.setImageResource(DrawableIds.cv_empty_no_transaction_history)
                            }

                            emptyView.findViewById<TextView>(ViewIds.tv_empty_tip)?.let {
                                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                                it.setText("There are no completed bookings")
                            }

                            val emptyContent = emptyView.findViewById<LinearLayout>(ViewIds.ll_empty_content)
                            // This cast requires ll_empty_content to sit directly inside a
                            // FrameLayout in sm_layout_to_jalrevo_empty_view; it throws otherwise.
                            val params = emptyContent.getLayoutParams() as FrameLayout.LayoutParams
                            // The empty content is placed at the top of its FrameLayout and given
                            // the white rounded-corner background.
                            params.gravity = Gravity.TOP
                            emptyContent.setBackgroundResource(DrawableIds.cv_rect_corner_16_bg_white)
                            activity.orderAdapter.setEmptyView(emptyView)
                        } else if (bookStatus != null && bookStatus.toInt() == 0) {
                            activity.completedBookingTitle?.let { gone(it) }
                            activity.dateView?.let { gone(it) }
                        }

                        val currentTime = listData.currentTime
                        if (currentTime != null) {
                            // currentTime is converted with toLong before it is passed to
                            // setSelectedDate. A null value leaves the selected date unchanged.
                            activity.setSelectedDate(currentTime.toLong())
                        }

                        val activeHistory = listData.activeBookingHistoryDTO
                        if (activeHistory != null) {
                            val activeList = activeHistory.list
                            // A null or empty active list hides the active section. A second empty
                            // view, for booking history, replaces the one above only when
                            // isBookStatus is 0.
                            if (activeList.isNullOrEmpty()) {
                                activity.activeBookingList?.let { gone(it) }
                                activity.activeBookingTitle?.let { gone(it) }

                                val bookStatusCheck = listData.isBookStatus
                                if (bookStatusCheck != null && bookStatusCheck.toInt() == 0) {
                                    val emptyView = activity.getLayoutInflater().inflate(
                                        LayoutIds.sm_layout_to_jalrevo_empty_view, null
                                    )
                                    emptyView.findViewById<ImageView>(ViewIds.iv_empty_icon)
                                        .setImageResource(DrawableIds.cv_empty_no_transaction_history)
                                    emptyView.findViewById<TextView>(ViewIds.tv_empty_title)
                                        .setText("No booking history yet")
                                    emptyView.findViewById<TextView>(ViewIds.tv_empty_tip)
                                        .setText("Enjoy Seamless Transaction on Zentro!")
                                    activity.orderAdapter.setEmptyView(emptyView)
                                }
                            } else {
                                activity.activeBookingList?.let { visible(it) }
                                activity.activeBookingTitle?.let { visible(it) }

                                activity.activeBookingAdapter.setList(activeHistory.list)

                                val bookStatusCheck = listData.isBookStatus
                                if (bookStatusCheck != null && bookStatusCheck.toInt() == 0) {
                                    // With active bookings shown and isBookStatus 0,
                                    // orderAdapter's empty view becomes the sm_item_foot_empty
                                    // layout instead of a full empty-state view.
                                    activity.orderAdapter.setEmptyView(LayoutIds.sm_item_foot_empty)
                                }
                            }
                        }

                        val completedHistory = listData.completedBookingHistory
                        if (completedHistory != null) {
                            val adapter = activity.orderAdapter
                            val page = completedHistory.curPage
                            // curPage 0 or 1 replaces the completed list. Any other page appends
                            // its list with addData.
                            if (page == 0 || page == 1) {
                                adapter.setList(completedHistory.list)
                                val loadMore = adapter.loadMoreModule
                                val pageSize = completedHistory.pageSize
                                val listSize = completedHistory.list?.size ?: 0
                                // A page shorter than pageSize marks load-more as finished.
                                // Example: pageSize 20 with 7 items calls loadMoreEnd(false),
                                // while a full first page of 20 enables load-more.
                                if (pageSize > listSize) {
                                    loadMore.loadMoreEnd(false)
                                } else {
                                    loadMore.isEnableLoadMore = true
                                }
                            } else {
                                completedHistory.list?.let { adapter.addData(it) }
                                val loadMore = adapter.loadMoreModule
                                // For later pages, a full page calls loadMoreComplete, so the next
                                // scroll can request another page. A short page ends load-more.
                                if (completedHistory.pageSize > (completedHistory.list?.size ?: 0)) {
                                    loadMore.loadMoreEnd(false)
                                } else {
                                    loadMore.loadMoreComplete()
                                }
                            }
                        }
                    }
                } else {
                    // A failed response shows its message and calls loadMoreFail. Unlike the
                    // transport-error branch, it does not touch the refresh spinner here because
                    // it was already stopped above.
                    showContextToast(activity, commonResult.getRespMsg())
                    activity.orderAdapter.loadMoreModule.loadMoreFail()
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                showContextToast(activity, resultState.error)
                activity.refreshLayout.setRefreshing(false)
                activity.orderAdapter.loadMoreModule.loadMoreFail()
            }
        }
        return Unit
    }

    /**
     * Reports the result of saving the receive-money QR code for QrReceiveMoneyFragment. A
     * non-null File shows the saved-to message, and null shows the operation-failed message. It
     * always returns null.
     */
    private fun onQrSaveResult(resultState: Any?): Any? {
        val saveFile = resultState as File?
        val fragment = target as QrReceiveMoneyFragment
        if (saveFile != null) {
            ToastUtils.showShort(
                fragment.getString(MainStrings.main_qrcode_save_in)
            )
        } else {
            ToastUtils.showShort(
                fragment.getString(CoreStrings.core_operation_fail)
            )
        }
        return null
    }

    /**
     * Passes the schedule top-up home list to ScheduleTopUpHomeDataViewModel.homeStatus. Nothing
     * is posted when the response failed or its data is null, and transport errors show no toast.
     */
    private fun onTopUpHomeResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val bannerResult = resultState.data as CommonListResultV2<*>
                if (bannerResult.isSuccess && bannerResult.data != null) {
                    val activity = target as ScheduleTopUpHomeActivity
                    val vm = activity.homeDataViewModel.value as ScheduleTopUpHomeDataViewModel
                    val bannerList = bannerResult.data ?: emptyList()
                    // LiveData.setValue must be called on the main thread, so this handler has to
                    // be invoked there.
                    vm.homeStatus.setValue(bannerList)
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }

    /**
     * Stores the schedule top-up config on the task manager's configViewModel. A successful
     * response with null data returns early and leaves the current config as it is.
     */
    private fun onTopUpTaskResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val topUpResult = resultState.data as CommonBeanResult<*>
                if (topUpResult.isSuccess) {
                    val taskConfig = topUpResult.data ?: return Unit
                    val activity = target as ScheduleTopUpTaskManagerActivity
                    val configVM = activity.configViewModel
                    configVM.configInfo.setValue(taskConfig as ScheduleTopUpConfigInfoBean)
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Opens transaction history from TopupAirtimeActivity. LoadingState shows the loading dialog.
     * Both success and error hide it and navigate to "/main/trans_history", passing the list as a
     * JSON string extra.
     */
    private fun onTransHistoryResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        val activity = target as TopupAirtimeActivity
        if (resultState is LoadingState) {
            activity.showLoadingDialog(true, true)
        } else {
            if (resultState is SuccessResult<*>) {
                activity.showLoadingDialog(false, true)

                val beneficiaryResult = resultState.data as CommonBeanResult<*>
                // The shared HandlerWrapper instance must hold a Gson in its target field.
                // Otherwise this cast throws ClassCastException.
                val gson = HandlerWrapper.getInstance().target as Gson
                AppUtils2.jumpToPathWithStringExtra(
                    "/main/trans_history",
                    (beneficiaryResult.data as ArrayList<*>?)?.let { gson.toJson(it) } ?: ""
                )
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                activity.showLoadingDialog(false, true)

                ToastUtils.showLong(resultState.error)
                AppUtils2.jumpToPathWithStringExtra("/main/trans_history", "")
            }
        }
        return Unit
    }

    /**
     * Fills the USSD top-up screen from BillerUSSDInfoBean: the preset amount list, the tips text
     * with its visibility, and the amount field hint. A response with isSuccess false changes
     * nothing and shows no message.
     */
    private fun onUssdAmountsResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val amountsResult = resultState.data as CommonBeanResult<*>
                if (amountsResult.isSuccess) {
                    val amountBean = amountsResult.data as BillerUSSDInfoBean?
                    val activity = target as USSDTopUpHomeActivity
                    if (amountBean != null && amountBean.amounts != null) {
                        activity.amountList.clear()
                        // amountList is cleared and refilled with null entries dropped, so the
                        // adapter receives only real amounts. A null amounts field keeps the
                        // previous list.
                        activity.amountList.addAll(amountBean.amounts.orEmpty().filterNotNull())
                        activity.getAdapter().setList(activity.amountList)
                    }

                    val tipsLayout = (activity.binding as QtActivityAirtimeUssdTopUpBinding?)?.tvTips
                    if (tipsLayout != null) {
                        val tips = (amountsResult.data as BillerUSSDInfoBean?)?.tips
                        // The tips view is visible only when tips is non-null and non-empty. The
                        // text is set on the next lines to the tips value or to an empty string.
                        setVisibleOrGone(tipsLayout, tips != null && tips.length > 0)
                    }

                    val tipsView = (activity.binding as QtActivityAirtimeUssdTopUpBinding?)?.tvTips
                    var tipText = ""
                    if (amountsResult.data != null &&
                        (amountsResult.data as BillerUSSDInfoBean).tips != null
                    ) {
                        tipText = (amountsResult.data as BillerUSSDInfoBean).tips ?: ""
                    }
                    tipsView?.setText(tipText)

                    // The hint is replaced only when inputHint is non-empty, so an empty or null
                    // value keeps the layout's default hint.
                    if (!TextUtils.isEmpty((amountsResult.data as BillerUSSDInfoBean?)?.inputHint)) {
                        val amountEdit = (activity.binding as QtActivityAirtimeUssdTopUpBinding?)?.etAmount
                        if (amountEdit != null) {
                            amountEdit.setHintText(
                                (amountsResult.data as BillerUSSDInfoBean?)?.inputHint
                            )
                        }
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Passes the instalment config map to the LoanConfigParser singleton. isSuccess is not checked
     * first, and the map may be null when the response has no data.
     */
    private fun onInstalmentResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val configResult = resultState.data as CommonBeanResult<*>
                val configData = configResult.data as Map<String, String?>?
                LoanConfigParser.getInstance().parseConfigs(configData)
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Loads one page of recent merchants for PastShopListActivity. activity.page 1 replaces the
     * list and any other page appends. A page with fewer than 10 entries ends load-more.
     */
    private fun onPastShopsResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val recentMerchantsResp = resultState.data as GetRecentMerchantsResp
                val activity = target as PastShopListActivity
                if (recentMerchantsResp.isSuccess) {
                    val merchantData = recentMerchantsResp.data
                    if (merchantData != null) {
                        if (!merchantData.list.isNullOrEmpty()) {
                            // The recycler view is made visible only when the page has entries, so
                            // an empty first result leaves it in its current state.
                            if (!activity.recyclerView.isShown) {
                                visible(activity.recyclerView)
                            }

                            // page 1 replaces the list; any other index appends the page.
                            if (activity.page == 1) {
                                activity.adapter.setList(merchantData.list)
                            } else {
                                activity.adapter.addData(merchantData.list)
                            }

                            // Example: page 2 returning 4 merchants appends them and calls
                            // loadMoreEnd(false). A page of exactly 10 calls loadMoreComplete,
                            // which allows another request.
                            if (merchantData.list.size < 10) {
                                activity.adapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                activity.adapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            // A null or empty merchant list on any page ends load-more without
                            // changing the adapter's data.
                            activity.adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else {
                    showContextToast(activity, recentMerchantsResp.getRespMsg())
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Fills the preset amount options of PayShopInputAmountActivity. isSuccess is not checked: any
     * non-null data replaces amountList, and only entries of type Long reach amountOptionAdapter.
     */
    private fun onPayAmountsResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val amountsResp = resultState.data as GetMoneyConfigResp
                val amounts = amountsResp.data
                if (amounts != null) {
                    val activity = target as PayShopInputAmountActivity
                    activity.amountList?.clear()
                    activity.amountList?.addAll(amounts)
                    activity.amountOptionAdapter?.setList(activity.amountList.filterIsInstance<Long>())
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Refreshes PayShopPaymentResultActivity from an order-detail query. It stores the detail,
     * copies the order status and status description onto payBean when payBean exists, and then
     * calls bindResult.
     */
    private fun onPayShopOrderResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val orderResult = resultState.data as CommonBeanResult<*>
                if (orderResult.isSuccess) {
                    val orderDetail = orderResult.data as QueryOrderDetailRsp?
                    if (orderDetail != null) {
                        val activity = target as PayShopPaymentResultActivity
                        activity.orderDetail = orderDetail

                        var payResult = activity.payBean
                        if (payResult != null) {
                            payResult.payStatus = orderDetail.orderStatus
                            payResult.orderNo = payResult.orderNo
                            payResult.payId = payResult.payId
                            payResult.payStatusDesc = orderDetail.orderStatusDesc
                        } else {
                            // When payBean is null it stays null, and bindResult still runs with
                            // only orderDetail updated.
                            payResult = null
                        }
                        activity.payBean = payResult

                        activity.bindResult()
                    }
                } else {
                    showContextToast(target as PayShopPaymentResultActivity, orderResult.getRespMsg())
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Fills BankAccountBeneficiaryFragment. A non-empty list shows the footer and hides the
     * header. An empty list hides the footer and turns the header into an empty-state message with
     * the no-contacts drawable above its text.
     */
    private fun onBankBeneficiariesResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val recipientResult = resultState.data as RecipientListResp
                if (recipientResult.isSuccess) {
                    val recipients = recipientResult.getData()
                    if (recipients != null) {
                        val fragment = target as BankAccountBeneficiaryFragment
                        if (recipients.size > 0) {
                            (fragment.footerView.value as LinearLayout?)?.let { setVisibleOrGone(it, true) }
                            (fragment.headerView.value as TextView?)?.let { setVisibleOrGone(it, false) }
                        } else {
                            (fragment.footerView.value as LinearLayout?)?.let { setVisibleOrGone(it, false) }
                            (fragment.headerView.value as TextView?)?.let {
                                it.setCompoundDrawablesWithIntrinsicBounds(
                                    0, DrawableIds.cv_empty_no_jalrevo_contacts, 0, 0
                                )
                            }
                            (fragment.headerView.value as TextView?)?.setText(StringResources.sm_empty_send)
                            (fragment.headerView.value as TextView?)?.visibility = View.VISIBLE
                        }
                        // items is set before grouping, and the adapter gets the result of
                        // TransferDisplayUtils.groupRecipientsByLetter over those items, not the
                        // raw list.
                        fragment.items = recipients
                        fragment.getRecentlyAdapter().setList(
                            TransferDisplayUtils.groupRecipientsByLetter(fragment.items)
                        )
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Puts the favourite recipients into BankAccountFavoriteFragment's adapter unchanged. A failed
     * response or null data leaves the list as it is.
     */
    private fun onBankFavoritesResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val recipientResult = resultState.data as RecipientListResp
                if (recipientResult.isSuccess) {
                    val recipients = recipientResult.getData()
                    if (recipients != null) {
                        val fragment = target as BankAccountFavoriteFragment
                        fragment.adapter.setList(recipients)
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Rebuilds BankAccountJalreVoContactFragment's contact list. It clears and refills
     * contactList, shows the side bar only when contacts exist, adds section headers for the
     * adapter, and starts a contact flow when memberId is set.
     */
    private fun onJalreVoContactsResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val contactResult = resultState.data as CommonListResult<*>
                if (contactResult.isSuccess) {
                    val contactData = contactResult.data
                    if (contactData != null) {
                        val fragment = target as BankAccountJalreVoContactFragment
                        // contactList is cleared even when the new list is null, so a response
                        // without a list leaves the screen with no contacts and a hidden side bar.
                        fragment.contactList.clear()

                        val contactList = contactData.list
                        val contactsListHolder = fragment.contactList
                        if (contactList != null) {
                            contactsListHolder.addAll(contactList as Collection<RecipientBeanV2>)
                        }

                        val hasContacts = contactsListHolder.isNotEmpty()
                        (fragment.sideBarView as SideBarView?)?.let { setVisibleOrGone(it, hasContacts) }

                        // CommonHelpers.addSectionHeaders receives contactList together with
                        // SwitchFunction(1) as its String function. The adapter gets the returned
                        // collection, not contactList itself.
                        fragment.adapter.setList(
                            androidx.camera.core.impl.utils.executor.CommonHelpers.addSectionHeaders(
                                contactsListHolder as MutableList<OnSectionListener?>,
                                SwitchFunction(1) as (String) -> Any
                            ) as Collection<RecipientBeanV2>
                        )

                        if (!TextUtils.isEmpty(fragment.memberId)) {
                            val contactVM = fragment.viewModel as TransferToJalreVoContactViewModel?
                            if (contactVM != null) {
                                // The flow runs in viewModelScope, so it is cancelled when
                                // TransferToJalreVoContactViewModel is cleared. It starts only
                                // when memberId is non-empty and the fragment's viewModel is set.
                                contactVM.viewModelScope.launch { ContactFlowLauncher(fragment).launch() }
                            }
                        }
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Fills TransferToBankHomeBeneficiariesFragment's list. It sets newUserLabel whenever the list
     * has at least one entry, because both size branches assign the same literal and together
     * cover every size of one or more. An empty list leaves the label unchanged.
     */
    private fun onHomeBeneficiariesResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val recipientResult = resultState.data as RecipientListResp
                if (recipientResult.isSuccess) {
                    val recipients = recipientResult.getData()
                    if (recipients != null) {
                        val fragment = target as TransferToBankHomeBeneficiariesFragment
                        when {
                            recipients.size > 5 -> {
                                fragment.newUserLabel = "老用户"
                            }
                            1 <= recipients.size && recipients.size < 6 -> {
                                fragment.newUserLabel = "老用户"
                            }
                        }
                        fragment.adapter.setList(recipients)

                        // A "view all" footer with BeneficiaryClickListener in mode 0 is inflated
                        // and set only when the list is non-empty.
                        if (recipients.isNotEmpty()) {
                            val footerView = fragment.getLayoutInflater().inflate(
                                LayoutIds.sm_item_foot_view_all, null
                            )
                            footerView.setOnClickListener(BeneficiaryClickListener(fragment, 0))
                            fragment.adapter.setFooterView(footerView)
                        }
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * The same label rule as the beneficiaries handler, applied to
     * TransferToBankHomeFavoriteFragment: any non-empty list sets newUserLabel, and the list goes
     * to the adapter unchanged.
     */
    private fun onHomeFavoritesResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val recipientResult = resultState.data as RecipientListResp
                if (recipientResult.isSuccess) {
                    val recipients = recipientResult.getData()
                    if (recipients != null) {
                        val fragment = target as TransferToBankHomeFavoriteFragment
                        when {
                            recipients.size > 5 -> {
                                fragment.newUserLabel = "老用户"
                            }
                            1 <= recipients.size && recipients.size < 6 -> {
                                fragment.newUserLabel = "老用户"
                            }
                        }
                        fragment.adapter.setList(recipients)
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Applies the transfer-to-bank home config to TransferToBankHomeFragment. It persists the USSD
     * flags, publishes the config to matchLiveData, and then updates the book-transfer entrance,
     * top entrance, benefits flipper, compensation card, banner entrances and next scheduled order
     * in that order.
     */
    private fun onTransferHomeConfigResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            if (resultState is SuccessResult<*>) {
                val configResult = resultState.data as CommonBeanResult<*>
                if (configResult.isSuccess) {
                    val configData = configResult.data as ToBankConfigResp?
                    if (configData != null) {
                        val activity = target as TransferToBankHomeFragment

                        // Both USSD values are written to SPUtils on every successful load, with
                        // false and "" as defaults when the server omits them, so old values never
                        // carry over.
                        SPUtils.get().put(
                            "show_transfer_via_ussd",
                            configData.showTransferUssd ?: false
                        )
                        SPUtils.get().put(
                            "ussd_dial_code",
                            configData.ussdDialCode ?: ""
                        )

                        // topBanners is stored as pendingList and the whole config is set on
                        // matchLiveData before any view updates below.
                        activity.pendingList = configData.topBanners

                        (activity.addAccountViewModelHolder.value as TransferToBankAddAccountViewModel)
                            .matchLiveData.setValue(configData)

                        val bookTransfer = configData.bookTransfer
                        if (bookTransfer != null) {
                            // hasPreBookTransfer 1 shows the book-transfer entrance with
                            // CreditNavigationClickListener in mode 16 and hides adView. Any other
                            // value hides the entrance and sets the green ad slot id instead. A
                            // null bookTransfer leaves both as they are.
                            if (bookTransfer.hasPreBookTransfer != null && bookTransfer.hasPreBookTransfer!!.toInt() == 1) {
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { visible(it.tvBookTransfer) }
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.tvBookTransfer?.setText(bookTransfer.entranceContent)
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.tvBookTransfer?.setOnClickListener(CreditNavigationClickListener(16))
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { gone(it.adView) }
                            } else {
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { gone(it.tvBookTransfer) }
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.adView?.setSlotId(
                                    activity.getString(CoreStrings.ad_send_money_to_bank_green_ad)
                                )
                            }
                        }

                        val topEntrance = configData.topEntrance
                        // The top-right entrance is shown only when both icon and jumpUrl are
                        // non-empty. It loads the light icon with darkIcon as its alternative and
                        // sends clicks to ClickDispatcher in mode 24. Otherwise the view is not
                        // changed here.
                        if (topEntrance != null &&
                            !TextUtils.isEmpty(topEntrance.icon) &&
                            !TextUtils.isEmpty(topEntrance.jumpUrl)
                        ) {
                            (activity.binding as SmFragmentTransferToBankHomeBinding?)
                                ?.titleBar?.getRightImageView2()?.let { setVisibleOrGone(it, true) }
                            CommonUtils.loadImageWithFallback(
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.titleBar?.getRightImageView2(),
                                topEntrance.icon,
                                topEntrance.darkIcon
                            )
                            (activity.binding as SmFragmentTransferToBankHomeBinding?)
                                ?.titleBar?.getRightImageView2()?.setOnClickListener(
                                    ClickDispatcher(topEntrance, 24)
                                )
                        }

                        val bannerList = configData.benefitsBannerList
                        // An empty banner list is treated like null, and that case hides
                        // vfBenefits.
                        val resolvedBanners = if (!bannerList.isNullOrEmpty()) bannerList else null
                        if (resolvedBanners != null) {
                            val viewFlipper = (activity.binding as SmFragmentTransferToBankHomeBinding?)?.vfBenefits
                            viewFlipper?.let {
                                val animIn = AnimationUtils.loadAnimation(
                                    activity.getContext(), AnimIds.cv_marquee_anim_bottom_in
                                )
                                // The in and out marquee animations are both set to 1000 ms, then
                                // the flipper is emptied so banners from an earlier load are
                                // replaced.
                                animIn.duration = 1000L
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.vfBenefits?.setInAnimation(animIn)

                                val animOut = AnimationUtils.loadAnimation(
                                    activity.getContext(), AnimIds.cv_marquee_anim_top_out
                                )
                                animOut.duration = 1000L
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.vfBenefits?.setOutAnimation(animOut)

                                it.removeAllViews()

                                for (banner in resolvedBanners) {
                                    // Only banners with show == true are added. A null flag skips
                                    // the banner.
                                    if (banner.show == true) {
                                        val bannerView = LayoutInflater.from(activity.getContext())
                                            .inflate(LayoutIds.sm_layout_to_bank_home_view_flipper, null)

                                        (bannerView.findViewById<TextView>(ViewIds.tvContent)).setText(banner.content)

                                        val picWidth = banner.picWidth
                                        // A positive picWidth sets the left image width in dp.
                                        // Zero, a negative value or null keeps the layout's width.
                                        if (picWidth != null && picWidth.toInt() > 0) {
                                            (bannerView.findViewById<ImageView>(ViewIds.ivLeft))
                                                .layoutParams.width = getDp(picWidth.toInt())
                                        }

                                        CommonUtils.loadImageWithFallback(
                                            bannerView.findViewById<ImageView>(ViewIds.ivLeft),
                                            banner.pic,
                                            banner.darkPic
                                        )

                                        val jumpUrl = banner.jumpUrl
                                        // A non-empty jumpUrl shows the right arrow and makes the
                                        // whole row open that URL through DispatchingClickListener
                                        // in mode 13. Rows without a URL are not clickable.
                                        if (jumpUrl != null && jumpUrl.length > 0) {
                                            visible(bannerView.findViewById<View>(ViewIds.ivRight))
                                            bannerView.setOnClickListener(
                                                DispatchingClickListener(13, jumpUrl, activity)
                                            )
                                        }

                                        viewFlipper.addView(bannerView)
                                    }
                                }

                                // Flipping starts only when at least one banner was added.
                                // Example: three banners flagged true, false, true give two
                                // children, and the flipper starts.
                                if (viewFlipper.childCount != 0) {
                                    viewFlipper.startFlipping()
                                }
                            }
                        } else {
                            (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { gone(it.vfBenefits) }
                        }

                        val compensation = configData.recentlyCompensation
                        if (compensation != null) {
                            // The compensation holder is created once, from the vsCompensation
                            // stub, and reused on later loads. If the stub is unavailable,
                            // countDownHelper stays null and the card is skipped.
                            if (activity.countDownHelper == null) {
                                val compensationStub = (activity.binding as SmFragmentTransferToBankHomeBinding?)?.vsCompensation
                                compensationStub?.let {
                                    activity.countDownHelper = RefundStubHolder(
                                        it, ListenerDispatcher(activity, 12)
                                    )
                                }
                            }

                            activity.countDownHelper?.let { helper ->
                                helper.rootView?.let { root -> visible(root) }
                                // Any running countdown is cancelled and cleared before the new
                                // compensation is applied, so two timers never update the same
                                // card.
                                helper.countDownTimer?.cancel()
                                helper.countDownTimer = null
                                helper.refundInfo = compensation

                                val iconUrl = compensation.compensationIcon
                                val darkIconUrl = compensation.darkCompensationIcon
                                CommonUtils.loadImageWithFallback(helper.refundIcon, iconUrl, darkIconUrl)

                                val remainTime = compensation.remainTime ?: 0L
                                // A positive remainTime starts a MultiPurposeCountDownTimer on the
                                // holder, using the value just stored in refundInfo. Zero or null
                                // shows remainingTimeDesc as fixed text.
                                if (remainTime > 0L) {
                                    val timer = MultiPurposeCountDownTimer(
                                        helper, helper.refundInfo?.remainTime ?: 0L
                                    )
                                    helper.countDownTimer = timer
                                    timer.start()
                                } else {
                                    helper.sendTimeText?.setText(compensation.remainingTimeDesc)
                                }

                                // The point colour comes from the dark or light field depending on
                                // CommonUtils.isDarkMode().
                                val bgColorStr = if (CommonUtils.isDarkMode()) {
                                    compensation.darkPointColor
                                } else {
                                    compensation.pointColor
                                }

                                // Color.parseColor throws IllegalArgumentException for malformed
                                // strings, so the colour is applied only after isValidHexColor
                                // passes. An invalid value leaves the point view's background
                                // unchanged.
                                if (bgColorStr != null && bgColorStr.isValidHexColor()) {
                                    helper.pointView?.let {
                                        it.setRoundedBackground(Color.parseColor(bgColorStr), 8.0f.getDp().toFloat())
                                    }
                                }

                                helper.sendTitleText?.setText(compensation.payeeName)
                                helper.refundTitleText?.setText(compensation.title)
                                helper.refundDescText?.setText(compensation.desc)

                                val buttonDesc = compensation.buttonDesc
                                val viewButton = helper.viewButton
                                // The view button is shown only with a non-empty buttonDesc. Its
                                // click handler is attached only when jumpUrl is non-empty and the
                                // button exists.
                                if (buttonDesc != null && buttonDesc.length > 0) {
                                    viewButton?.let { visible(it) }
                                    viewButton?.setText(buttonDesc)
                                } else {
                                    viewButton?.let { gone(it) }
                                }

                                val jumpUrl = compensation.jumpUrl
                                if (jumpUrl != null && jumpUrl.length > 0 && viewButton != null) {
                                    viewButton.setOnClickListener(
                                        DispatchingClickListener(26, jumpUrl, helper)
                                    )
                                }
                            }
                        } else {
                            // With no compensation in the response, an existing card is hidden and
                            // its refundInfo cleared. If the card was never created, nothing
                            // happens.
                            activity.countDownHelper?.let {
                                it.rootView?.let { root -> gone(root) }
                                it.refundInfo = null
                            }
                        }

                        val bannerEntrances = configData.bannerEntranceList
                        // An empty entrance list is treated like null and hides the whole banner
                        // entrance row.
                        val entrances = if (!bannerEntrances.isNullOrEmpty()) bannerEntrances else null
                        if (entrances != null) {
                            (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { visible(it.llBannerEntrance) }

                            // Entries may be null. A null first entry leaves ivBannerFirst as it
                            // was, while the row itself is still made visible.
                            entrances[0]?.let { entrance0 ->
                                val firstBanner = (activity.binding as SmFragmentTransferToBankHomeBinding?)?.ivBannerFirst
                                if (firstBanner != null) {
                                    CommonUtils.loadImageWithFallback(
                                        firstBanner,
                                        entrance0.pic,
                                        entrance0.darkPic
                                    )
                                    visible(firstBanner)
                                    firstBanner.setOnClickListener(
                                        BannerClickListener(entrance0, activity, 0)
                                    )
                                }
                            }

                            // Only the first two entrances are used. A list of one hides
                            // ivBannerSecond, and entries after index 1 are ignored. The index
                            // passed to BannerClickListener matches the slot.
                            if (entrances.size >= 2) {
                                entrances[1]?.let { entrance1 ->
                                    val secondBanner = (activity.binding as SmFragmentTransferToBankHomeBinding?)?.ivBannerSecond
                                    if (secondBanner != null) {
                                        CommonUtils.loadImageWithFallback(
                                            secondBanner,
                                            entrance1.pic,
                                            entrance1.darkPic
                                        )
                                        visible(secondBanner)
                                        secondBanner.setOnClickListener(
                                            BannerClickListener(entrance1, activity, 1)
                                        )
                                    }
                                }
                            } else {
                                (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { gone(it.ivBannerSecond) }
                            }
                        } else {
                            (activity.binding as SmFragmentTransferToBankHomeBinding?)?.let { gone(it.llBannerEntrance) }
                        }

                        val scheduleTransfer = configData.recentlyScheduleTransfer
                        // The next scheduled transfer is shown only when present. A null value
                        // leaves whatever the fragment already shows.
                        if (scheduleTransfer != null) {
                            activity.showScheduleNextOrder(scheduleTransfer)
                        }
                    }
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showLong(resultState.error)
            }
        }
        return Unit
    }

    /**
     * Loads the contact list for TransferToBankHomeJalreVoContactsFragment. It stops the refresh
     * spinner, then shows the list, or the empty view when the list is empty or the response
     * failed.
     */
    private fun onJalreVoContactsHomeResult(resultState: Any?): Any? {
        val resultState = resultState as ResultState<*>
        if (resultState !is LoadingState) {
            val fragment = target as TransferToBankHomeJalreVoContactsFragment
            if (resultState is SuccessResult<*>) {
                val recipientResult = resultState.data as RecipientResp
                fragment.swipeRefreshLayout?.setRefreshing(false)

                if (recipientResult.isSuccess) {
                    // Null data becomes an empty ArrayList, so the adapter is cleared and the
                    // empty view is shown, as for an empty list.
                    val recipients = recipientResult.data as List<RecipientBeanV2>? ?: ArrayList()
                    fragment.adapter.setList(recipients)
                    if (recipients.isEmpty()) {
                        fragment.showEmptyView()
                    }
                } else {
                    fragment.showEmptyView()
                }
            } else {
                if (resultState !is ErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                // A transport error only stops the spinner. It shows no toast and no empty view,
                // and the current list stays on screen.
                fragment.swipeRefreshLayout?.setRefreshing(false)
            }
        }
        return Unit
    }
}
