/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * a target object and an integer type, and onClick picks a branch by type, casts target to the
 * class that branch expects and acts on it. Some branches also switch on the clicked view's id, so
 * one listener instance can be set on several views of the same screen. The branches close
 * screens, return activity results, build router navigation requests with extras, record
 * statistics events and call presenters. The type passed at construction must match the real class
 * of target, because every branch casts without checking.
 */
package app.account.login

import app.callback.CallbackDispatcher
import app.home.menu.WelcomeCouponHolder
import app.resources9.CoreResourceRefs
import app.resources9.ResourceIds
import app.resources11.IdRes
import app.resources11.StringRes2 as JaraStringRes
import app.resources8.StringResources
import app.resources8.ViewIds
import router.RouterUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.showContextToast
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.account.bean.SignUpInReq
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithRiskControlSmsFragment
import com.galviza.jalrevo.ui.fragment.PatternSettingsFragment
import com.galviza.jalrevo.account.ui.fragment.setpin.SetNewPswFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.account.ui.fragment.verify.BaseVerifyAccountFragment
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountIdTypeFragment
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountPinFragment
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountPswFragment
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.adapter.CashierPreviewPaymentMethodAdapter
import com.galviza.jalrevo.core.adapter.CommentRvAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.Layout2 as CustomViewStyles
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHistoryActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRankActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnResolveActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity1
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileActivity
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.BankAccountBeneficiaryActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.PersonalHomePageActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import dialog.DatePickerDialog
import dialog.TermsPrivacyDialog
import picker.DatePickerBuilder
import referearn.ReferEarnResolvePresenter
import share.SharePresenter

/** Click listener shared by several screens; [type] selects which handler runs on [target]. */
class ClickDispatcher(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * If type and target don't match, the cast in that branch throws ClassCastException, and
     * branches that read v!!.id throw if the view is null. Any type outside 0 to 28, negative ones
     * included, reaches the else branch, which expects a PersonalHomePageActivity.
     */
    override fun onClick(v: View?) {
        // defaultString stands in for a missing email in branch 21, and defaultInt (0) stands in
        // for a null coupon priority in branch 18 and a null prize index in branch 28.
        val defaultString: String = ""
        val defaultInt: Int = 0
        when (type) {
            // Back from the risk-control SMS login step goes to the host login activity's back
            // handling; when logInActivity is null the click does nothing.
            0 -> {
                val defaultInt: Int = LogInWithRiskControlSmsFragment.defaultValue
                val activity = (target as LogInWithRiskControlSmsFragment).logInActivity
                activity?.onBackPressed()
            }
            // Branches 1 and 2 only dismiss their dialog, whichever view inside it was clicked.
            1 -> (target as DatePickerDialog).dismiss()
            2 -> (target as TermsPrivacyDialog).dismiss()
            3 -> {
                // The cashier list shares one listener across its add-card, add-account, combined
                // and USSD rows. The view id picks which callback on the adapter's clickListener
                // runs; any other id, or a null clickListener, makes the click do nothing.
                val id = v!!.id
                when (id) {
                    CoreResourceRefs.model_payment_add_bank_card -> (target as CashierPaymentMethodAdapter).clickListener?.onAddNewBankCardClick()
                    CoreResourceRefs.model_payment_add_bank_account -> (target as CashierPaymentMethodAdapter).clickListener?.onAddNewBankAccountClick()
                    CoreResourceRefs.model_payment_add_bank_card_and_bank_account -> (target as CashierPaymentMethodAdapter).clickListener?.onAddNewBankCardOrBankAccountClick()
                    CoreResourceRefs.model_payment_add_ussd -> (target as CashierPaymentMethodAdapter).clickListener?.onUseUSSDClick()
                }
            }
            // The preview adapter always calls the combined card-or-account callback, without
            // looking at which view was clicked.
            4 -> (target as CashierPreviewPaymentMethodAdapter).callBack?.onAddNewBankCardOrBankAccountClick()
            // listener is read directly, so the image chooser runs on every click in this branch.
            5 -> (target as CommentRvAdapter).listener.chooseImg()
            6 -> {
                val defaultInt: Int = CompensationDetailActivity.defaultValue
                (target as CompensationDetailActivity).onBackPressed()
            }
            // The confirm button hands the typed amount back to the caller as the activity result
            // and closes the screen. receive_remark is added only when the remark is non-empty, so
            // callers have to treat it as optional; other view ids do nothing.
            7 -> {
                val activity = (target as SetAmountActivity)
                when (v!!.id) {
                    ViewIds.set_money_confirm_bt -> {
                        val amount: String = activity.amountEditText.getString()
                        val data: Intent = Intent()
                        val remark = activity.remarkView.getEditText()
                        if (!TextUtils.isEmpty(remark)) {
                            data.putExtra("receive_remark", remark)
                        }
                        data.putExtra("extra_amount", amount)
                        // "extra_amount" is always present, even when the amount text is empty.
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
            }
            // Works like branch 7 for a screen without a remark field: only extra_amount is
            // returned with RESULT_OK.
            8 -> {
                val activity = (target as SetAmountActivity1)
                when (v!!.id) {
                    ViewIds.set_money_confirm_bt -> {
                        val amount: String = activity.amountEditText.getString()
                        val data: Intent = Intent()
                        data.putExtra("extra_amount", amount)
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
            }
            // Builds a customer-service order summary from the trade record and passes it to
            // AppCommonUtils.market. If recordDetail is null at this check, nothing is sent at
            // all.
            9 -> {
                val activity = (target as TradeRecordDetailActivity)
                if (activity.recordDetail != null) {
                    val info: OrderInfoForCustomerService = OrderInfoForCustomerService()
                    // recordDetail is read again into a local so the compiler can treat it as
                    // non-null inside the inner check.
                    val recordDetail: TradeRecordDetailResp.RecordDetail? = activity.recordDetail
                    if (recordDetail != null) {
                        info.paymentType = activity.getString(StringResources.sm_money_transfer_label)
                        // A null update time, pay amount or fee becomes 0L; tax, points, order
                        // number and status are copied as they are, nulls included.
                        info.time = recordDetail.updateTime ?: 0L
                        info.amount = recordDetail.payAmount ?: 0L
                        info.fee = recordDetail.payFee ?: 0L
                        info.vat = recordDetail.taxFee
                        info.pointsUsed = recordDetail.deductPoint
                        info.pointsEarned = recordDetail.redeemPoint
                        info.orderNumber = recordDetail.orderNo
                        info.orderStatus = recordDetail.orderStatusDesc
                        val orderStatusInfo: BillProcessDetail? = recordDetail.orderStatusInfo
                        // faqUrl is set only when the record carries orderStatusInfo, and is left
                        // unset otherwise.
                        if (orderStatusInfo != null) {
                            info.faqUrl = orderStatusInfo.faqLink
                        }
                        // The fixed transaction type code is written together with the other
                        // fields, only when recordDetail is non-null.
                        info.transType = "03"
                    }
                    AppCommonUtils.market(activity, info)
                }
            }
            // Tapping the note hint switches the transfer screen into text-note mode: the hint
            // group shows, the action button and the custom keyboard view hide, flagReady is
            // cleared, and the system soft keyboard opens on the input field. Clicks on any other
            // view id are ignored.
            10 -> {
                when (v!!.id) {
                    ViewIds.tv_note_hint -> {
                        val activity = (target as TransferToBaseActivity<*>)
                        activity.getCgroupHint().visibility = View.VISIBLE
                        activity.getActionButton().visibility = View.GONE
                        activity.flagReady = false
                        activity.getKeyboard().visibility = View.GONE
                        KeyboardUtils.showSoftInput(activity.getInputEditText())
                    }
                }
            }
            // Opens the payee's personal home page through the router, always with isHideInfo
            // taken from the activity.
            11 -> {
                val defaultInt: Int = TransferToMobileActivity.defaultValue
                val activity = (target as TransferToMobileActivity)
                val postcard = ARouter.getInstance().build("/send/personnal_home_page").withBoolean("isHideInfo", activity.hideInfo)
                // With useMemberDetail set, the page is identified by member id plus business
                // type, and the QR account number is added as extra_data only when it is
                // non-empty. Otherwise only phone_number is passed. For example, a member flow
                // with an empty QR account sends MEMBER_ID and extra_type but no extra_data.
                if (activity.useMemberDetail) {
                    postcard.withString("MEMBER_ID", activity.memberId).withInt("extra_type", activity.businessType)
                    if (!TextUtils.isEmpty(activity.sendMobileReq?.getPayeeQRAccountNo())) {
                        val accountNo: String? = activity.sendMobileReq?.getPayeeQRAccountNo()
                        postcard.withString("extra_data", accountNo)
                    }
                } else {
                    postcard.withString("phone_number", activity.phoneNumber)
                }
                // Navigation is started only after every extra has been attached to the postcard.
                postcard.navigation()
            }
            // Closes the third-party merchant screen with no result set.
            12 -> {
                (target as ThirdPartyMerchantActivity).finish()
            }
            // The fragment starts the pattern activity with the fixed code shown.
            13 -> {
                val defaultInt: Int = PatternSettingsFragment.DEFAULT_REQUEST_CODE
                (target as PatternSettingsFragment).startPatternActivity(67)
            }
            // Reads the text of the edit field inside the submit button view and passes it as the
            // new PIN; each step of the binding chain is a null-safe call.
            14 -> {
                val fragment: SetNewPswFragment = target as SetNewPswFragment
                val editable = fragment.binding?.submitButton?.getEditText()?.editableText
                fragment.submitNewPin(editable.toString())
            }
            // Voice notification is toggled on the pay-me screen; the permission array read here
            // is not passed on.
            15 -> {
                val array: Array<String> = PayMeActivity.STORAGE_PERMISSIONS
                (target as PayMeActivity).toggleVoiceNotify()
            }
            // Restarts sign-up from its first step: the activity is told result code 300, the
            // pending request's verifyToken is cleared, the back stack is popped to the entry
            // named SignUpStep1Fragment, and the step state is reset.
            16 -> {
                val activity: SignUpActivity = target as SignUpActivity
                val companion: SignUpStepInputPinV2Fragment.Companion = SignUpStepInputPinV2Fragment.Companion
                try {
                    val activityCompanion: SignUpActivity.Companion = SignUpActivity.Companion
                    activity.notifySignUpResult(300, null)
                    val req: SignUpInReq? = activity.getSignUpInReq()
                    if (req != null) {
                        req.verifyToken = null
                    }
                    // Flag 0 pops everything above the named entry but keeps that entry itself.
                    activity.supportFragmentManager.popBackStack("SignUpStep1Fragment", 0)
                    activity.resetSignUpStep()
                } catch (e: Exception) {
                }
            }
            // Opens a date picker of type 3, preselected with the activity's selectedDate. The
            // chosen date in milliseconds goes to a CallbackDispatcher of type 28 with the
            // activity as its target.
            17 -> {
                val activity = (target as ScheduleTransferForBankUnstableOrderListActivity)
                val builder = DatePickerBuilder(activity)
                builder.type = 3
                builder.selectedDate = activity.selectedDate
                builder.listener = { date: Long -> CallbackDispatcher(activity, 28).invoke(date) }
                // The lower bound is a fixed epoch-millisecond constant, and the upper bound is
                // the current time at the moment of the click.
                builder.minDate = 1672502400000L
                builder.maxDate = System.currentTimeMillis()
                builder.build().show()
            }
            // Records a click event with the coupon title and priority, then opens androidUrl as
            // an intent. When the holder has no coupon, nothing happens, tracking included.
            18 -> {
                val holder: WelcomeCouponHolder = target as WelcomeCouponHolder
                val coupon = holder.mCouponBean
                if (coupon != null) {
                    StatisticsUtil.getInstance().let {
                        it.trackClickEvent(ClickEvent("homePageoldusercouponClick")
                                .add("coupon", coupon.title)
                                .add("priority", (if ((coupon.priority != null)) {
                                    coupon.priority
                                } else {
                                    defaultInt
                                }).toString()))
                    }
                    // An empty or null androidUrl skips navigation, but the click has already been
                    // tracked.
                    if (!TextUtils.isEmpty(coupon.androidUrl)) {
                        // The context is read null-safely from itemView, so it may reach
                        // IntentFactory as null.
                        val context: Context? = holder.itemView?.context
                        ActivityUtils.startActivity(IntentFactory.buildIntentForUrl(
                                context,
                                coupon.androidUrl))
                    }
                }
            }
            // Branches 19 and 20 both leave through the verify activity's back handling, and do
            // nothing when getVerifyActivity returns null.
            19 -> {
                val fragment: BaseVerifyAccountFragment = target as BaseVerifyAccountFragment
                val verifyAccountActivity = fragment.getVerifyActivity()
                if (verifyAccountActivity != null) {
                    verifyAccountActivity.onBackPressed()
                }
            }
            20 -> {
                val fragment: VerifyAccountIdTypeFragment = target as VerifyAccountIdTypeFragment
                val verifyAccountActivity = fragment.getVerifyActivity()
                if (verifyAccountActivity != null) {
                    verifyAccountActivity.onBackPressed()
                }
            }
            // Redirects to the verify-account route for a PIN reset, and only when the verify
            // activity is present. The current verify activity finishes after the route has been
            // requested.
            21 -> {
                val fragment: VerifyAccountPinFragment = target as VerifyAccountPinFragment
                val verifyAccountActivity = fragment.getVerifyActivity()
                if (verifyAccountActivity != null) {
                    val bundle: Bundle = Bundle()
                    var value: String? = "resetPin"
                    // extra_type is resetPin for a logged-in user and unLoginResetPin otherwise.
                    if (!BaseApplication.hasLogin()) {
                        value = "unLoginResetPin"
                    }
                    bundle.putString("extra_type", value)
                    // getVerifyActivity is called again for the phone and email; _number may be
                    // null if the phone is.
                    value = fragment.getVerifyActivity()?.getPhone()
                    bundle.putString("_number", value)
                    val emailActivity = fragment.getVerifyActivity()
                    // A null email becomes defaultString, so _email holds null only when this
                    // second getVerifyActivity call returns null.
                    value = if (emailActivity != null) (emailActivity.email ?: defaultString) else null
                    bundle.putString("_email", value)
                    RouterUtils.jumpToPathWithBundle(bundle, "/account/verifyAccount")
                    verifyAccountActivity.finish()
                }
            }
            // Does the same redirect for a password reset, but sends no email and doesn't finish
            // the current screen. It also routes when getVerifyActivity returns null, in which
            // case _number is null.
            22 -> {
                val bundle: Bundle = Bundle()
                var value: String? = "resetPassword"
                if (!BaseApplication.hasLogin()) {
                    value = "unLoginResetPassword"
                }
                bundle.putString("extra_type", value)
                val fragment: VerifyAccountPswFragment = target as VerifyAccountPswFragment
                value = fragment.getVerifyActivity()?.getPhone()
                bundle.putString("_number", value)
                RouterUtils.jumpToPathWithBundle(bundle, "/account/verifyAccount")
            }
            // The invite row on the refer-and-earn history screen uses SharePresenter with cached
            // share content for extraData when sharing is enabled in AppConfig. Otherwise it shows
            // a ShareDialog with business type 16 and extraData as the refer-earn id. Other view
            // ids are ignored.
            23 -> {
                val defaultInt: Int = ReferEarnHistoryActivity.defaultIndex
                when (v!!.id) {
                    IdRes.jp_rl_invite -> {
                        val shareEnabled = AppConfig.isShareEnabled()
                        val activity = (target as ReferEarnHistoryActivity)
                        if (shareEnabled) {
                            val sharePresenter = SharePresenter(activity)
                            sharePresenter.data = activity.extraData
                            sharePresenter.shareFromCache()
                        } else {
                            val dialog = ShareDialog(activity)
                            dialog.setShareBusinessType(16)
                            dialog.setReferEarnId(activity.extraData)
                            dialog.show()
                        }
                    }
                }
            }
            // The invite row on the rank screen follows branch 23, but uses referEarnId and also
            // applies the jp_share_title string, as share content in the presenter path and as
            // dialog title in the dialog path.
            24 -> {
                val defaultInt: Int = ReferEarnRankActivity.defaultTab
                when (v!!.id) {
                    IdRes.rlInvite -> {
                        val activity = (target as ReferEarnRankActivity)
                        if (AppConfig.isShareEnabled()) {
                            val sharePresenter = SharePresenter(activity)
                            sharePresenter.data = activity.referEarnId
                            sharePresenter.content = activity.getString(JaraStringRes.jp_share_title)
                            sharePresenter.shareFromCache()
                        } else {
                            val dialog = ShareDialog(activity)
                            dialog.setShareBusinessType(16)
                            dialog.setReferEarnId(activity.referEarnId)
                            dialog.show()
                            // The title is applied after show() has been called on the dialog.
                            dialog.setTitle(activity.getString(JaraStringRes.jp_share_title))
                        }
                    }
                }
            }
            // The withdraw and cash-invite buttons share one path, and the expand icon loads more
            // records. Any other view id falls through with no action.
            25 -> {
                val defaultInt: Int = ReferEarnResolveActivity.defaultValue
                val id = v!!.id
                val activity = (target as ReferEarnResolveActivity)
                if (id == IdRes.jp_cash_invite_btn || id == IdRes.tvWithdraw) {
                    // An empty referNo stops both withdraw buttons before any status check.
                    if (TextUtils.isEmpty(activity.referNo)) {
                        return
                    }
                    // Status 5 shows the already-submitted message in a toast dialog for 2000 ms
                    // and stops. Any other status asks the presenter whether withdrawal is allowed
                    // for referNo.
                    if (activity.status == 5) {
                        val msg: String = activity.getString(JaraStringRes.jp_withdraw_has_submitted)
                        val dialog = ToastDialog(activity, CustomViewStyles.cv_toast_dialog)
                        ScreenHelpers.setToastContent(dialog, msg, null, dialog, 0)
                        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
                        return
                    } else {
                        val presenter: ReferEarnResolvePresenter = (activity.presenter as ReferEarnResolvePresenter)
                        presenter.queryReferEarnWithDrawEnable(activity.referNo)
                    }
                } else {
                    if (id == IdRes.ivExpand) {
                        // pageNo is advanced before the query, so with pageNo 1 it becomes 2 and
                        // page 2 is requested; the activity keeps the new value whatever the
                        // request returns.
                        activity.pageNo = (activity.pageNo + 1)
                        val pageNo: Int = activity.pageNo
                        val presenter: ReferEarnResolvePresenter = (activity.presenter as ReferEarnResolvePresenter)
                        presenter.queryReferEarnRecords(activity.referNo, pageNo)
                    }
                }
            }
            // Reward pick dialog: each of the three pick views loads a left, center or right
            // animation file chosen by whether the response is dialog type 1 or 2, logs the
            // matching pick event, then calls showResult.
            26 -> {
                val companion: ReferEarnRewardDialogActivity.Companion = ReferEarnRewardDialogActivity.Companion
                val activity = (target as ReferEarnRewardDialogActivity)
                // The image assets folder is set on every click, before the id check, so it is in
                // place for whichever animation file is loaded below.
                activity.animationView.setImageAssetsFolder("images")
                when (v!!.id) {
                    IdRes.jarrd_pick_1 -> {
                        val homeResp: ReferEarnHomeResp? = activity.homeResp
                        // With a null homeResp, or one of neither type, no animation is set and no
                        // event is logged, but showResult still runs; pick 2 and pick 3 below
                        // follow the same rule.
                        if (homeResp != null) {
                            if (homeResp.isDialog1Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_Earn300_pick", "")
                                activity.animationView.setAnimation("jp_lottie_invitation_left.json")
                            } else if (homeResp.isDialog2Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_cash_pick", "")
                                activity.animationView.setAnimation("jp_lottie_cash_left.json")
                            }
                        }
                        activity.showResult()
                    }
                    IdRes.jarrd_pick_2 -> {
                        val homeResp: ReferEarnHomeResp? = activity.homeResp
                        if (homeResp != null) {
                            if (homeResp.isDialog1Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_Earn300_pick", "")
                                activity.animationView.setAnimation("jp_lottie_invitation_center.json")
                            } else if (homeResp.isDialog2Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_cash_pick", "")
                                activity.animationView.setAnimation("jp_lottie_cash_center.json")
                            }
                        }
                        activity.showResult()
                    }
                    IdRes.jarrd_pick_3 -> {
                        val homeResp: ReferEarnHomeResp? = activity.homeResp
                        if (homeResp != null) {
                            if (homeResp.isDialog1Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_Earn300_pick", "")
                                activity.animationView.setAnimation("jp_lottie_invitation_right.json")
                            } else if (homeResp.isDialog2Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_cash_pick", "")
                                activity.animationView.setAnimation("jp_lottie_cash_right.json")
                            }
                        }
                        activity.showResult()
                    }
                    // Close finishes the dialog without any tracking.
                    IdRes.ivClose -> {
                        activity.finish()
                    }
                    // The action button logs an invite event for type 1 or a claim event for type
                    // 2, then finishes in every case, a null response included.
                    IdRes.jarrd_action_btn -> {
                        val homeResp: ReferEarnHomeResp? = activity.homeResp
                        if (homeResp != null) {
                            if (homeResp.isDialog1Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_Earn300_Invite", "")
                            } else if (homeResp.isDialog2Type()) {
                                StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_cash_Claim", "")
                            }
                        }
                        activity.finish()
                    }
                    // This view always logs the same event and finishes, whatever homeResp holds.
                    IdRes.jarrd_case_three -> {
                        StatisticsUtil.getInstance().trackClickElement("refer_earn_page_element_click", "Popwindow_cash_still_earnmore", "")
                        activity.finish()
                    }
                }
            }
            // Opens the add-beneficiary route with beneficiary_type 2, passing the activity as the
            // navigation context.
            27 -> {
                val activity = (target as BankAccountBeneficiaryActivity)
                StatisticsUtil.getInstance().let {
                    it.trackClickEvent(ClickEvent("to_bank_all_beneficiaries_page_element_click")
                            .add("module_name", activity.emptyValue)
                            .add("element_name", "Bank Card"))
                }
                // The click is tracked before navigating, with module_name taken from
                // activity.emptyValue.
                ARouter.getInstance().build("/sm/add_beneficiary").withInt("beneficiary_type", 2).navigation(activity)
            }
            28 -> {
                // Here target is the prize index boxed as Int? rather than a screen, and a null
                // index becomes 0 before itemClick.
                val prizeIndex = target as Int?
                HomeRewardPrizeItem.itemClick(prizeIndex ?: defaultInt)
            }
            else -> {
                // Personal home page actions; view ids other than the three below do nothing.
                val defaultInt: Int = PersonalHomePageActivity.ZERO_VALUE
                val id = v!!.id
                val activity = (target as PersonalHomePageActivity)
                when (id) {
                    ViewIds.ll_tag -> {
                        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", activity.memberDetail?.jalreVoTag))
                        showContextToast(activity, activity.getString(ResourceIds.core_core_copy_successfully))
                    }
                    // Send and Request do nothing until memberDetail has loaded.
                    ViewIds.tvSend -> {
                        val memberDetail = activity.memberDetail
                        if (memberDetail != null) {
                            // Passes the fixed code "03", the activity's extraType and extraData,
                            // and a bundle holding MEMBER_ID and extra_data. extra_data is the pp
                            // account number when non-empty and null otherwise, so the key is
                            // present either way.
                            CommonUtils.navigateToInputAmount("03", activity.extraType, activity.extraData, bundleOf(Pair("MEMBER_ID", memberDetail.memberId), (if (!TextUtils.isEmpty(memberDetail.ppAccountNo)) Pair("extra_data", memberDetail.ppAccountNo) else Pair("extra_data", null))))
                        }
                    }
                    ViewIds.tvRequest -> {
                        val memberDetail = activity.memberDetail
                        if (memberDetail != null) {
                            // Passes exactly the same arguments as the tvSend branch above,
                            // including the code, extras and bundle built from memberDetail.
                            CommonUtils.navigateToInputAmount("03", activity.extraType, activity.extraData, bundleOf(Pair("MEMBER_ID", memberDetail.memberId), (if (!TextUtils.isEmpty(memberDetail.ppAccountNo)) Pair("extra_data", memberDetail.ppAccountNo) else Pair("extra_data", null))))
                        }
                    }
                }
            }
        }
    }
}
