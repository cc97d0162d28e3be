/*
 * Runs deferred screen set-up work. Each instance holds a target object and an integer task code,
 * and run() casts the target to the class that code expects and performs that screen's
 * initialization. Most branches wrap their work in a "delayInit" trace section inside try/finally,
 * so the section closes even when set-up throws. The caller must pair each code with a matching
 * target, because a mismatch fails with ClassCastException only when the task runs; codes with no
 * branch, such as 7, take the CalendarAdapter cast. Code 0 schedules the fragment's own refresh
 * runnable, and code 27 reposts this same runnable every 500 ms.
 */
package qrpay

import android.os.Bundle
import android.os.Trace
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.velvera.ad.AdViewListener
import com.didiglobal.booster.instrument.ShadowToast
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.IconicsDrawable
import com.sy007.calendar.widget.help.CalendarAdapter
import com.galviza.adsdk.BatchAdManager
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import com.galviza.jalrevo.custom_view.Raw
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.TransferData
import com.galviza.jalrevo.send_money.bean.req.ExtendField
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferJalreVoEntranceReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.ui.activity.QrcodeScanActivity
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateResultActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferPaymentSelectActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment
import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity
import com.galviza.jalrevo.ui.activity.welcome.WelcomeNewUserActivity
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.blankj.utilcode.util.SpanUtils
import airtime.topup.api.QueryScheduleTopUpItemRemarkAction
import app.account.login.DispatchLambda
import app.resources2.ViewIds as AirtimeViewIds
import app.betting.callbacks.ActionClickableSpan
import app.callback2.CheckedChangeListener
import app.sendmoney2.ActionClickListener
import app.credit.callback.SearchFilterTask
import app.dispatch3.AmountInputListener as ScheduleAmountInputListener
import app.dispatch3.ScheduleTransferPaymentClickListener
import app.dispatch3.ScheduleTransferRadioListener
import app.dispatch3.ScheduleTransferV2PaymentClickListener
import app.auth.ui.ResultObserver
import app.form.listeners.InputTextWatcher
import app.home2.ReceiveMoneyPresenter
import mainres.MainStrings
import app.resources.main.MainViewIds
import app.orderresult.FocusChangeHandler
import app.remoteconfig.SettingsStore
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.recipient.BalanceAndLimitCall
import app.sendmoney.recipient.InputAmountBankDetailCall
import app.sendmoney.recipient.ShowTransferEntrance
import app.sendmoney.schedule.DetailClickListener
import app.sendmoney.schedule.NavigateClickListener
import app.theme.ColorRes2
import app.topup.ScheduleTopUpAction
import app.ui.darkmode.ClickListener
import app.util.CommonUtils
import com.galviza.analysis.utils.GsonUtil
import app.util.StatisticsUtil
import app.view.gone
import app.view.isVisible
import app.view.replaceFragment
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.setupEditText
import app.view.visible
import icons.jalrevo.IconResources
import transfer.AmountInputListener

/**
 * Runs one of the deferred tasks selected by [taskType] on [target].
 */
class DelayInitRunnable(val target: Any, val taskType: Int) : Runnable {

    /**
     * Fixes taskType to 28, so run() calls invoke() on the SearchFilterTask directly. This is the
     * only code the secondary constructor selects, so every other code must be passed through the
     * primary constructor.
     */
    constructor(function: SearchFilterTask) : this(function, 28)

    /**
     * Codes are matched exactly, and each branch works only on the target it casts to. Nothing
     * here switches threads, so the work runs on whatever thread or handler executes this
     * runnable, and for the view work below that has to be the main thread.
     */
    override fun run() {
        when (taskType) {
            // Opens no trace section, unlike most branches, so this task does not appear under
            // "delayInit" in a trace.
            28 -> (target as SearchFilterTask).invoke()
            27 -> pollSearchMid()
            26 -> initPaymentResult()
            25 -> initAirtimeHome()
            24 -> initScheduleTopUp()
            23 -> refreshHomeAds()
            22 -> initUssdTransfer()
            21 -> initJalreVoInputAmount()
            20 -> initJalreVoHome()
            19 -> initBankInputAmount()
            18 -> initBankAccount()
            17 -> {
                // Trace sections must be closed on the same thread that opened them. The finally
                // keeps the begin/end pair balanced even if initBankList throws, which would
                // otherwise leave the section open for the rest of the thread's trace.
                Trace.beginSection("delayInit")
                try {
                    SelectBankForToBankActivity.initBankList(target as SelectBankForToBankActivity)
                } finally {
                    Trace.endSection()
                }
            }
            // Uses the application context, so the toast can be shown without a live activity. The
            // cast inside the string smart-casts target, which lets target.group compile. A
            // postcard with path "/a/b" and group "a" produces "There's no route matched!\n Path =
            // [/a/b]\n Group = [a]".
            16 -> ShadowToast.show(
                Toast.makeText(BaseApplication.getApplication(),
                    "There's no route matched!\n Path = [" + (target as Postcard).path + "]\n Group = [" + target.group + "]",
                    Toast.LENGTH_LONG))
            15 -> {
                Trace.beginSection("delayInit")
                try {
                    (target as ScheduleTransferForBankUnstableOrderListActivity).initViews()
                } finally {
                    Trace.endSection()
                }
            }
            14 -> {
                // The cast happens before beginSection, so a wrong target throws before any trace
                // section is opened and nothing is left unbalanced. The same order is used in the
                // branches that cast first.
                val act = target as ScheduleTransferForBankUnstableDetailActivity
                Trace.beginSection("delayInit")
                try {
                    // The right icon opens the shared NavigateClickListener instance. The back
                    // button and the receipt view both use DetailClickListener on the same
                    // activity and are told apart only by the codes 0 and 2.
                    act.titleBar.value.setRightImageView1Icon(IconResources.pay_CustomerService)
                    act.titleBar.value.setRightImageView1ClickListener(NavigateClickListener.INSTANCE)
                    act.titleBar.value.setBackButtonClickListener(DetailClickListener(act, 0))
                    act.receiptView.getReceiptImageView().setImageResource(DrawableIds.sm_ic_cancel_schedule_order)
                    act.receiptView.setText("Cancel Booked Transfer")
                    act.receiptView.setOnClickListener(DetailClickListener(act, 2))
                    // Booked transfer details are fetched only for a non-empty orderId. The
                    // loading dialog is shown first, and the result is delivered to
                    // scheduleResultLiveData (or beneficiaryErrorLiveData), whose observers close it.
                    if (!TextUtils.isEmpty(act.orderId)) {
                        act.showLoadingDialog(true)
                        act.viewModel.getScheduleResult(act.orderId)
                    }
                } finally {
                    Trace.endSection()
                }
            }
            13 -> {
                Trace.beginSection("delayInit")
                try {
                    // The cast is inside try, so if it throws, the finally still closes the
                    // section that was just opened.
                    val page = target as ScheduleTransferPaymentSelectActivity
                    // extraFlag 1 shows the JalreVo payment fragment. Any other value, including
                    // null, shows the bank fragment.
                    val fragment = when (page.extraFlag) {
                        1 -> {
                            ScheduleTransferPaymentToJalreVoFragment.newInstance()
                        }
                        else -> {
                            ScheduleTransferPaymentToBankFragment.newInstance()
                        }
                    }
                    // commitAllowingStateLoss lets the replace go ahead even when the deferred
                    // task runs after the activity has saved its state. In that case this
                    // replacement is not part of the saved state and can be lost when the activity
                    // is restored.
                    page.supportFragmentManager.beginTransaction().replace(ViewIds.flContainer, fragment).commitAllowingStateLoss()
                } finally {
                    Trace.endSection()
                }
            }
            12 -> {
                Trace.beginSection("delayInit")
                try {
                    val page = target as ScheduleTransferHomeActivity
                    // newInstance receives the flag, and ScheduleTransferHomeFragment is attached
                    // to fl_container, a different container id from the flContainer used in the
                    // payment-select branch.
                    val fragment = ScheduleTransferHomeFragment.newInstance(page.flag ?: 0)
                    // A null flag falls back to 0. The commit tolerates state already being
                    // saved, as in the payment-select branch.
                    page.supportFragmentManager.beginTransaction().replace(ViewIds.fl_container, fragment).commitAllowingStateLoss()
                } finally {
                    Trace.endSection()
                }
            }
            11 -> {
                val page = target as ScheduleTransferCreateV2Activity
                Trace.beginSection("delayInit")
                try {
                    // extraData is parsed only when it is non-null and non-empty. Its JSON shape
                    // is chosen by transferType: 2 holds a member, while 3 and 9 hold bank info.
                    // Any other type leaves both payee fields untouched, and the let blocks skip
                    // the UI update when parsing yields null.
                    page.extraData?.takeIf { it.isNotEmpty() }?.let { stringsInfo ->
                        when (page.transferType) {
                            2 -> {
                                page.payeeMember = GsonUtil.get().fromJson(stringsInfo, MemberDetailResp::class.java)
                                page.payeeMember?.let {
                                    page.updateMemberInfo()
                                }
                            }
                            3, 9 -> {
                                page.payeeBankInfo = GsonUtil.get().fromJson(stringsInfo, BankInfo::class.java)
                                page.payeeBankInfo?.let {
                                    page.updateBankInfo()
                                }
                            }
                        }
                    }
                    // binding and each view in it are nullable, so a view missing from the layout
                    // is skipped silently instead of throwing.
                    page.binding?.apply {
                        rgPlanType?.setOnCheckedChangeListener(ScheduleTransferRadioListener(page, 1))
                        cbNote?.setOnCheckedChangeListener(CheckedChangeListener(page, 8))
                        tvAgreeWithTerms?.movementMethod = LinkMovementMethod.getInstance()
                        // The click span applies only to the "Terms & Conditions" segment appended
                        // just before it. LinkMovementMethod, set on the line above, is what
                        // routes taps on the text to that span; without it the span would not
                        // receive taps.
                        tvAgreeWithTerms?.text = SpanUtils()
                            .append("Agree with the ")
                            .append("Terms & Conditions")
                            .setClickSpan(ActionClickableSpan(page, 19)).append(" of Recurring Transfer").create()
                        tvChangeRecipient?.setOnClickListener(page)
                    }
                    page.toggleOnceSection(true)

                    page.binding?.rvPaymentMethodSelect?.layoutManager = LinearLayoutManager(page)
                    page.binding?.rvPaymentMethodSelect?.adapter = page.paymentAdapter

                    // The item click listener is attached after the adapter is in place, so taps
                    // on payment rows reach ScheduleTransferV2PaymentClickListener for this page.
                    page.paymentAdapter.setOnItemClickListener(ScheduleTransferV2PaymentClickListener(page))

                    val amount = page.amount
                    // The amount is shown only when it is non-null and positive, and the text is
                    // the currency symbol joined to the number's string form. For example, 250.0
                    // with symbol S gives "S250.0", while null or 0.0 leaves the field as it was.
                    if (amount != null && amount > 0.0) {
                        page.binding?.tvInputAmountV2?.text = BaseApplication.getCurrencySymbol() + page.amount
                    }

                    // Called whether or not an amount or extraData was present, so the balance and
                    // limit view is requested on every run of this task.
                    page.viewBalanceAndLimit()
                } finally {
                    Trace.endSection()
                }
            }
            10 -> {
                val page = target as ScheduleTransferCreateResultActivity
                Trace.beginSection("delayInit")
                try {
                    // The animation resource is set before playAnimation, so playback starts from
                    // the success animation. If binding or cvResult is null, both calls are
                    // skipped.
                    page.binding?.cvResult?.setAnimation(Raw.cv_result_success)
                    page.binding?.cvResult?.playAnimation()
                } finally {
                    Trace.endSection()
                }
            }
            9 -> {
                val page = target as ScheduleTransferCreateActivity
                Trace.beginSection("delayInit")
                try {
                    // This mirrors task 11 for the older create page, using listener codes 0, 7
                    // and 18 where task 11 uses 1, 8 and 19. Changing a code sends events down
                    // another listener path.
                    page.planTypeGroup?.setOnCheckedChangeListener(ScheduleTransferRadioListener(page, 0))
                    page.noteCheckBox?.setOnCheckedChangeListener(CheckedChangeListener(page, 7))
                    page.agreeTermsView?.let {
                        it.movementMethod = LinkMovementMethod.getInstance()
                        it.text = SpanUtils()
                            .append("Agree with the ")
                            .append("Terms & Conditions")
                            .setClickSpan(ActionClickableSpan(page, 18)).append(" of Recurring Transfer").create()
                    }
                    page.changeRecipientView?.setOnClickListener(page)
                    page.noteButton?.setOnClickListener(page)
                    page.setOnceLayoutVisible(true)

                    page.paymentMethodList?.layoutManager = LinearLayoutManager(page)
                    page.paymentMethodList?.adapter = page.paymentAdapter
                    page.paymentAdapter.setOnItemClickListener(ScheduleTransferPaymentClickListener(page))

                    // The amount input listener is attached before the stored amount is written
                    // below, so setAmount on the next lines may itself pass through that listener.
                    page.amountEdit?.setTextInputListener(ScheduleAmountInputListener(page))
                    page.notesForm?.editText?.setTextColor(colorInt(ColorRes2.ppColorTextPrimary, page))

                    val amount = page.amount
                    // The amount is converted to Double only for the positive check. The field
                    // receives the amount's own toString, so a value such as 100 is shown in its
                    // original form.
                    if (amount != null && amount.toDouble() > 0) {
                        page.amountEdit?.setAmount(page.amount.toString())
                    }
                    // When a note exists, the form is filled and shown and the button that opens
                    // it is hidden. With no note, both keep their current visibility.
                    if (!page.note.isNullOrEmpty()) {
                        page.notesForm?.setEditContent(page.note!!)
                        page.notesForm?.visible()
                        page.noteButton?.gone()
                    }
                    // The payee is decoded from extraData with the same transferType rule as task
                    // 11 (2 for a member, 3 or 9 for bank info), but it is stored in memberDetail
                    // or bankInfo and shown with the refresh header calls.
                    if (!page.extraData.isNullOrEmpty()) {
                        when (page.transferType) {
                            2 -> {
                                page.memberDetail = GsonUtil.get().fromJson(page.extraData, MemberDetailResp::class.java)
                                page.memberDetail?.let {
                                    page.refreshMemberHeader()
                                }
                            }
                            3, 9 -> {
                                page.bankInfo = GsonUtil.get().fromJson(page.extraData, BankInfo::class.java)
                                page.bankInfo?.let {
                                    page.refreshBankHeader()
                                }
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
            8 -> {
                val page = target as WelcomeNewUserActivity
                Trace.beginSection("delayInit")
                try {
                    // targetUrl is the configured welcome photo (WelcomeNewUserConfigTask stores
                    // photoUrl under main_sp_welcome_new_user_config).
                    CommonUtils.loadRemoteImage(page.binding?.ivBg, page.targetUrl)
                    // One ClickListener with code 3 serves both the sign-up button and the login
                    // text. The views are passed as nullable vararg entries, so a missing binding
                    // yields nulls rather than a crash here.
                    val listener = ClickListener(page, 3)
                    page.binding.let {
                        setClickListeners(listener, *arrayOf(it?.btnSignUp, it?.tvLogin))
                    }
                    // Registering with the activity as lifecycle owner ties the back callback to
                    // its lifecycle: it is active only while the activity is started and is
                    // removed when the activity is destroyed. Each back press runs DispatchLambda
                    // code 4 with the callback as its receiver.
                    page.onBackPressedDispatcher.addCallback(page) { DispatchLambda(page, 4).invoke(this) }
                } finally {
                    Trace.endSection()
                }
            }
            6 -> initBundleHome()
            5 -> {
                val page = target as TransferResultActivity
                Trace.beginSection("delayInit")
                try {
                    // The header listeners are bound before the payment data is checked, so they
                    // work even when the result view is left without data.
                    page.bindHeaderListeners()
                    // The result view is updated only when payOrderData is present. Otherwise only
                    // the header listeners are bound.
                    if (page.payOrderData != null) {
                        // The stored order's orderData is a JSON string decoded into TransferData
                        // before updateResultView reads it. The !! is covered by the null check
                        // just above.
                        page.transferData = GsonUtil.get().fromJson(page.payOrderData!!.orderData, TransferData::class.java)
                        page.updateResultView()
                    }
                } finally {
                    Trace.endSection()
                }
            }
            4 -> {
                val page = target as TradeRecordDetailActivity
                Trace.beginSection("delayInit")
                try {
                    // The trade record is queried only for a non-empty orderId.
                    if (!page.orderId.isNullOrEmpty()) {
                        // The query is started before the method returns. Its result arrives
                        // through the view model, not through this method.
                        page.viewModel.queryTradeRecord(page.orderId)
                    }
                } finally {
                    Trace.endSection()
                }
            }
            3 -> {
                val page = target as QrcodeScanActivity
                Trace.beginSection("delayInit")
                try {
                    // A new scan fragment is created on every run of this task, and
                    // replaceFragment swaps it into fl_container in place of whatever fragment is
                    // already there.
                    val scanFragment = QrcodeScanFragment()
                    // The order source type is set on the fragment before it is attached.
                    scanFragment.orderSourceType = page.orderSourceType
                    page.replaceFragment(ViewIds.fl_container, scanFragment)
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                val page = target as SettingsActivity
                Trace.beginSection("delayInit")
                try {
                    // The main settings page is launched before the button is shown and wired, so
                    // the button appears together with the page. ClickListener code 0 is the
                    // settings button's action.
                    page.launchSettingsMainPage()
                    page.binding?.button?.setVisibleOrGone(true)
                    page.binding?.button?.setOnClickListener(ClickListener(page, 0))
                } finally {
                    Trace.endSection()
                }
            }
            1 -> {
                Trace.beginSection("delayInit")
                try {
                    val page = target as PersonalActivityV2
                    // The user the page stored from the application just before posting this task.
                    page.bindUserInfo(BaseApplication.getInstance().user)
                } finally {
                    Trace.endSection()
                }
            }
            0 -> {
                // This local name shadows the target property for the rest of the branch. This
                // branch opens no trace section.
                val target = target as QrCodePayMoneyFragment
                // With no payment method selected, a default code request is built with "1" for
                // both arguments, since 1.toString() gives "1", and the false flag is passed to
                // the presenter. Otherwise the fragment requests a code for the chosen method.
                if (target.selectedPayMethod == null) {
                    (target.presenter as ReceiveMoneyPresenter).generateQrcodeData(QrcodeGenerateReq("1", 1.toString()), false)
                } else {
                    target.requestPaymentQrcode()
                }
                // The next refresh is scheduled after either request, so each run of this task
                // queues exactly one later refreshRunnable after refreshDelayMillis on the
                // fragment's handler.
                target.handler.postDelayed(target.refreshRunnable, target.refreshDelayMillis)
            }
            else -> (target as CalendarAdapter).a()
        }
    }

    /**
     * Only loads the home fragment. All of the page's other set-up happens outside this task.
     */
    private fun initBankAccount() {
        Trace.beginSection("delayInit")
        try {
            (target as TransferToBankAccountActivity).loadHomeFragment()
        } finally {
            Trace.endSection()
        }
    }

    private fun initBankInputAmount() {
        val page = target as TransferToBankInputAmountActivity
        Trace.beginSection("delayInit")
        try {
            // Listeners are bound before the intent extras are read, so they are in place before
            // bindBankInfo fills the fields.
            page.bindListeners()
            page.intent?.let {
                // Missing extras fall back to defaults: an empty account number and name, source
                // type "COMMON" and a name flag of true. bindBankInfo runs only after all five are
                // read, and nothing here runs when the intent is null.
                page.accountNumber = it.getStringExtra("BANK_ACCOUNT_NUMBER") ?: ""
                page.accountName = it.getStringExtra("contact_name") ?: ""
                page.bankInfo = it.getParcelableExtra("BANK_CARD_INFO")
                page.orderSourceType = it.getStringExtra("core_order_source_type") ?: "COMMON"
                page.receiveAccountNameFlag = it.getBooleanExtra("receiveAccountNameFlag", true)
                page.bindBankInfo()
            }
            // The balance-and-limit request is sent with payeeAccountType set to 6 and no other
            // fields set here.
            val req = ConfigReq()
            req.payeeAccountType = 6
            page.viewModel.apply {
                // The two requests start one after the other with the same trailing arguments and
                // report to bankListData and resultData. The second reads bankInfo from above, so
                // its bank code is null when the BANK_CARD_INFO extra is absent.
                AppToolkit.runRequest(this, BalanceAndLimitCall(req, null), bankListData, 0L, false, false, 28)
                AppToolkit.runRequest(this, InputAmountBankDetailCall(page.bankInfo?.bankCode, page.accountNumber, page.receiveAccountNameFlag, null),
                    resultData, 0L, false, false, 28)
            }
        } finally {
            Trace.endSection()
        }
    }

    private fun initJalreVoHome() {
        val page = target as TransferToJalreVoHomeActivity
        Trace.beginSection("delayInit")
        try {
            // The deep link in the launching intent is handled before the home fragment is loaded.
            StatisticsUtil.handleDeepLink(page.intent)
            TransferToJalreVoHomeActivity.loadHomeFragment(page)
        } finally {
            Trace.endSection()
        }
    }

    private fun initJalreVoInputAmount() {
        val page = target as TransferToJalreVoInputAmountActivity
        Trace.beginSection("delayInit")
        try {
            TransferToJalreVoInputAmountActivity.initViews(page)
            // Business type 5 builds the recipient locally from the phone number. Every other type
            // queries the server with the payee member id.
            if (page.businessType != 5) {
                // Query the recipient information
                val extendField = ExtendField()
                // The ExtendField is sent as a JSON string inside MemberDetailReq, with
                // needShowAccountNo taken from extraData.
                extendField.needShowAccountNo = page.extraData
                page.viewModel.queryMemberDetail(
                    MemberDetailReq(page.payeeMemberId, page.businessType, GsonUtil.get().toJson(extendField), page.existRecipient)
                )
                page.viewModel.apply {
                    AppToolkit.runRequest(this, ShowTransferEntrance(
                        TransferJalreVoEntranceReq().apply {
                            businessType = page.businessType
                            payeeMemberId = page.payeeMemberId
                            // The label is taken from whatever memberDetail holds at this moment.
                            // The member query just started has not necessarily updated it yet.
                            label = page.memberDetail?.label
                        }, null), filterLiveData, 0L, false, false, 28)
                }
            } else {
                // A phone longer than 10 characters keeps only its last 10. For example,
                // "1234567890123" becomes "4567890123", and getFullMobileNumber then builds the
                // full number from it.
                if (!TextUtils.isEmpty(page.phone) && page.phone!!.length > 10) {
                    page.phone = page.phone!!.substring(page.phone!!.length - 10)
                }
                page.phone = CommonUtils.getFullMobileNumber(page.phone)
                // A fresh MemberDetailResp that carries only the phone is bound as the recipient.
                // The last argument is true only when payeeMemberId is non-empty, and the tab
                // layout is hidden in this mode.
                page.memberDetail = MemberDetailResp()
                page.memberDetail?.phone = page.phone
                TransferToJalreVoInputAmountActivity.bindRecipient(page, page.memberDetail, page.businessType, page.disableRecipient, !TextUtils.isEmpty(page.payeeMemberId))
                page.tabLayout?.gone()
            }
            // queryConfig runs in both branches, after the recipient request or the local
            // recipient binding.
            page.queryConfig()
        } finally {
            Trace.endSection()
        }
    }

    private fun initUssdTransfer() {
        val page = target as TransferViaUssdActivity
        Trace.beginSection("delayInit")
        try {
            // Update UI
            page.updateUssdCode()

            // The bank selector's hint uses the disabled text color and a sans-serif span, built
            // with SpanUtils.
            page.bankCodeView.apply {
                hint = SpanUtils().append(page.getString(StringResources.sm_select_your_bank))
                    .setForegroundColor(ContextCompat.getColor(page, ColorRes2.ppColorTextDisable))
                    .setFontFamily("sans-serif").create()
            }
            page.accountEditText.apply {
                hint = SpanUtils().append("")
                    .append(page.getString(StringResources.sm_enter_10_digit_account_number))
                    .setFontFamily("sans-serif").create()
                // A numeric input type brings up the number keyboard for the account number field.
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            // The account field gets InputTextWatcher code 8 for text changes and
            // FocusChangeHandler code 6 for focus changes, both on this page.
            page.accountEditText.setupEditText(InputTextWatcher(page, 8),
                FocusChangeHandler(page, 6))

            page.amountEditText.setTextInputListener(AmountInputListener(page))
            // The amount hint shows the range built from formatAmount(1000L) and
            // formatAmount(500000000L), joined by "-" and drawn at font size 18.
            val hintSpan = SpanUtils()
                .append("Enter " + CommonUtils.formatAmount(1000L) +
                        "-" + CommonUtils.formatAmount(500000000L))
                .setFontSize(18, true).create()
            page.amountEditText.setHintText(hintSpan)
            page.amountEditText.setCurrencySymbol(BaseApplication.getCurrencySymbol())

            // The nullable lookup lets a layout without tv_next skip this step. The button text is
            // the phone icon followed by "Dial USSD", and ResultObserver code 12 configures the
            // drawable before it is added.
            val dialTv = page.findViewById<TextView?>(ViewIds.tv_next)
            dialTv?.text = SpanUtils()
                .appendImage(IconicsDrawable(page, IconResources.pay_Phone)
                    .apply { ResultObserver(page, 12).invoke(this) })
                .append("Dial USSD").create()

            // The bank selector and the dial button share ActionClickListener code 6. A null
            // dialTv is skipped by the safe call.
            listOf(
                page.bankCodeView, dialTv
            ).forEach {
                it?.setOnClickListener(ActionClickListener(page, 6))
            }
        } finally {
            Trace.endSection()
        }
    }

    private fun refreshHomeAds() {
        // This task opens no trace section, and nothing here runs when bottomTabHolder is null.
        val page = target as HomeFragment
        page.bottomTabHolder?.apply {
            // When featureBatchPullAd is on, each slot is set with its own loading turned off and
            // registered for batch pulling instead. The batch is then refreshed once after
            // ensureRewardsAd().
            val switchHideAdInFinanceHub = SettingsStore.instance().getBoolean(
                "featureBatchPullAd", false
            )

            // A slot is set up only once: after it is inflated, its ad view is non-null, and later
            // runs skip it. A hidden icon also skips it. A ViewStub removes itself from the
            // hierarchy when inflated, so a later lookup of the stub returns null.
            if (financeIcon != null && financeIcon!!.isVisible() && financeAdView == null) {
                rootView.findViewById<ViewStub>(MainViewIds.fhFinanceAdStub)?.inflate()?.let {
                    financeAdView = it
                        .findViewById(MainViewIds.adView)
                }
                // The second argument is the reverse of the flag. With featureBatchPullAd off, the
                // slot loads on its own and neither bindBatchAd nor refreshBatchAd runs. With it
                // on, the slot's own loading is off and it is registered for batch pulling.
                financeAdView?.let { singleAdView ->
                    singleAdView.setSlotId(
                        string(
                            MainStrings.main_home_finance_tab_corner_icon,
                            singleAdView.context,
                        ),
                        !switchHideAdInFinanceHub,
                    )
                }

                if (switchHideAdInFinanceHub) {
                    bindBatchAd(financeAdView)
                }
            }

            // The invest slot follows the same rule as the finance slot, using its own stub and
            // its own slot id string.
            if (investIcon != null && investIcon!!.isVisible() && investAdView == null) {
                rootView.findViewById<ViewStub>(MainViewIds.fhInvestAdStub)?.inflate()?.let {
                    investAdView = it.findViewById(MainViewIds.adView)
                }

                investAdView?.let { singleAdView ->
                    singleAdView.setSlotId(
                        string(
                            MainStrings.main_home_invest_tab_corner_slot_id,
                            singleAdView.context,
                        ),
                        !switchHideAdInFinanceHub,
                    )
                }

                if (switchHideAdInFinanceHub) {
                    bindBatchAd(investAdView)
                }
            }

            // ensureRewardsAd runs on every call, even when neither tab slot was set up.
            ensureRewardsAd()
            if (switchHideAdInFinanceHub) {
                // The batch is refreshed on every call while the flag is on, even when no new slot
                // was registered during this call.
                BatchAdManager.refreshBatchAd(batchAdId)
            }
        }
    }

    private fun initScheduleTopUp() {
        (target as ScheduleTopUpHomeActivity).let {
            Trace.beginSection("delayInit")
            try {
                // The list is set up with a null first argument and ScheduleTopUpAction code 4
                // before the schedules are queried.
                it.initList(null, ScheduleTopUpAction(it, 4))
                it.viewModel.querySchedules()
                it.viewModel.apply {
                    if (BaseApplication.hasLogin()) {
                        // The remark query runs only for a logged-in user, and its result goes to
                        // topUpQueryResult. The lambda builds a new
                        // QueryScheduleTopUpItemRemarkAction each time it is called.
                        AppToolkit.runRequest(this, { QueryScheduleTopUpItemRemarkAction() }, it.topUpQueryResult, 0L, false, false, 28)
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    private fun initAirtimeHome() {
        val activity = target as TopupAirtimeActivity
        Trace.beginSection("delayInit")
        try {
            StatisticsUtil.handleDeepLink(activity.intent)
            val bundle = Bundle()
            // extra_type is copied straight from the intent and may be null. The coupon code, code
            // and channel come from the activity's fields.
            bundle.putString("extra_type", activity.intent.getStringExtra("extra_type"))
            bundle.putString("couponCode", activity.couponCode)
            bundle.putString("code", activity.code)
            bundle.putString("channel", activity.channel)
            // Navigation runs only after the deep link is handled, so the airtime home destination
            // receives the bundle built above.
            activity.navController.navigate(AirtimeViewIds.fragment_airtime_home_ng, bundle)
        } finally {
            Trace.endSection()
        }
    }

    private fun initBundleHome() {
        val activity = target as BuyBundleHomePageActivity
        Trace.beginSection("delayInit")
        try {
            StatisticsUtil.handleDeepLink(activity.intent)
            // The home fragment reads the passed-in number as extra_type.
            val bundle = Bundle()
            bundle.putString("extra_type", activity.phoneNumber)
            bundle.putString("couponCode", activity.couponCode)
            // Unlike the airtime home bundle, this bundle has no "code" entry.
            bundle.putString("channel", activity.channel)
            activity.navController.navigate(AirtimeViewIds.fragment_buy_bundle_ng, bundle)
        } finally {
            Trace.endSection()
        }
    }

    private fun initPaymentResult() {
        val page = target as PayShopPaymentResultActivity
        Trace.beginSection("delayInit")
        try {
            page.cashBackAdLazy.let {
                // Both value reads return the same instance from the lazy holder. The first read
                // creates the ad view if it does not exist yet, and the slot id is set before the
                // listener.
                val ad = it.value
                ad.setSlotId(page.getString(ResourceIds.ad_send_money_result_cash_back2))
                ad.setAdListener(AdViewListener(it.value, ""))
            }
            page.showLoadingDialog(false)
            // Decoding takes two steps: extraData becomes a DataBean, then that bean's orderData
            // string becomes the order detail. bindResult runs only when the first step yields a
            // bean.
            if (!TextUtils.isEmpty(page.extraData)) {
                page.payBean = GsonUtil.get().fromJson(page.extraData, PayByOrderResp.DataBean::class.java)
                page.payBean?.let {
                    page.orderDetail = GsonUtil.get().fromJson(it.orderData, QueryOrderDetailRsp::class.java)
                    page.bindResult()
                }
            }
        } finally {
            Trace.endSection()
        }
    }

    private fun pollSearchMid() {
        // This opens no trace section. Each run flips the view once, so a visible view is hidden
        // on the first tick and shown again 500 ms later, a full cycle every 1000 ms.
        val page = target as SearchMIDActivity
        if (page.searchTextView.isVisible()) {
            page.searchTextView.gone()
        } else if (page.searchTextView.visibility == View.GONE) {
            page.searchTextView.visible()
        }
        // The runnable reposts itself every 500 ms, so the toggle keeps running until
        // the page's handler callbacks are removed (onStop). If the view is neither visible nor GONE, its
        // visibility stays as it is, but the repost still happens.
        page.handler.postDelayed(this, 500)
    }
}
