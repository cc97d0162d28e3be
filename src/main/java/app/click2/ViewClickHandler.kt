/*
 * Routes click events from many screens and widgets through one listener. Each instance holds an
 * owner object and an integer type, and onClick switches on the type, casts the owner to the class
 * that branch expects and runs that screen's action. Actions include finishing activities,
 * navigating by router path or Navigation graph, and starting RxJava requests on the io scheduler
 * whose results go to separate observers on the main thread. Within one type, the clicked view's
 * id often picks the sub-action, so several buttons of a screen can share one handler. Every
 * branch casts the owner without checking, so the type passed by the caller must match the owner's
 * class or the click throws ClassCastException.
 */
package app.click2

import app.account.res.ResourceIds
import app.bill.BillDetailHelper
import app.bridge.NetworkClients
import app.callback2.QueryLimitCallback
import app.callback3.CallbackObserver
import app.resources.ids.IdResources as ResourceIdRes
import app.drawee.AppUtils2
import app.event.EventPoster
import app.home.PayMerchantShareCallback
import logging.Logger2
import app.resources.main.MainViewIds
import app.resources12.ViewIds
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.CompleteActions
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.daimajia.swipe.SwipeLayout
import com.galviza.jalrevo.account.ui.activity.VerificationPatternPinActivity
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPinFragment
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationGetBvnFragment
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity
import com.galviza.jalrevo.cash_in.ui.activity.FundResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionDetailActivity
import com.galviza.jalrevo.contacts.api.ContactsApiService
import com.galviza.jalrevo.contacts.ui.activity.ContactMenuActivity
import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req
import com.galviza.jalrevo.core.bean.req.ShareOrderReq
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.callback.PayVerificationCallback
import java.io.File
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.activity.HandleResultPayWithUSSDActivity
import com.galviza.jalrevo.core.ui.activity.HandleResultPayWithUSSDByPushActivity
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.fragment.verify.CheckMobileFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckVoucherCodeFragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelPageTitleAreaInPayVerifyPage
import com.galviza.jalrevo.custom_view.model.ModelPageTitleArea
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp
import com.galviza.jalrevo.valrebex.bean.resp.WithdrawOrderDetailResp
import com.galviza.jalrevo.photograph.PhotoFolderAdapter
import com.galviza.jalrevo.photograph.PhotoPickerActivity
import com.galviza.jalrevo.share.ShareChooseActivity
import com.galviza.jalrevo.ui.activity.JalreVoStatementActivity
import com.galviza.jalrevo.ui.activity.PayMerchantResultActivity
import com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity
import com.galviza.jalrevo.ui.activity.detail.CommissionDetailActivity
import com.galviza.jalrevo.ui.activity.detail.MerchantOrderDetailActivity
import com.galviza.jalrevo.ui.activity.points.PointStatementDetailActivity
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessResultActivity
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneySuccessActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.ToastUtils
import ui.photo.picker.AnimResIds
import ui.photo.picker.DrawableResIds
import ui.photo.picker.IdResIds
import ui.photo.picker.PhotoFolderPopup
import contacts.api.ApiClients
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.preference.Preference
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Owner and type are fixed at construction and never change. Types 0 to 28 have their own
 * branches, and any other value falls to the else branch, which treats the owner as an
 * IdentityVerificationGetBvnFragment.
 */
class ViewClickHandler(private val owner: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as ShareChooseActivity).finish()
            1 -> {
                // Only the complete button acts here, so other views sharing this listener are
                // ignored.
                if (view.id === ViewIdRes.awcap_complete_btn) {
                    val activity = owner as ConfirmAndPayWithdrawOrderActivity
                    // A bank card must be chosen before any request is sent; without one the user
                    // gets a toast and no network call is made.
                    if (activity.selectedBankCard == null) {
                        ToastUtils.showShort("please select a bank account")
                    } else if (!CommonUtils.isRapidClick()) {
                        // Both account types are sent as the string forms of these ints, "6" for
                        // the payee and "1" for the payer.
                        val payeeAccountType = 6.toString()
                        val payerAccountType = 1.toString()
                        // The loading dialog is shown before subscribing, so it is visible while
                        // the request runs on the io scheduler; QueryLimitCallback receives the
                        // result on the main thread.
                        activity.showLoadingDialog(true)
                        val req = QueryLimitAmountV2Req()
                        req.countryCode = BaseApplication.getCountryLocale()
                        req.currency = BaseApplication.getCurrency()
                        req.transType = "02"
                        req.payeeAccountType = payeeAccountType
                        req.payerAccountType = payerAccountType
                        (NetworkClients.instance.service as PayApiService).queryLimitAmountV2(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(QueryLimitCallback(activity))
                        // Tracking runs right after subscribing and does not wait for the
                        // response, so it counts the tap rather than the outcome.
                        StatisticsUtil.getInstance().trackClick("JalreVo_Wthd_Btn_Pay")
                    }
                }
            }
            2 -> {
                val context = owner as FundResultActivity
                // With no bill detail loaded, the click does nothing.
                val currentBill: BillDetail? =
                    context.billDetail
                if (currentBill != null) {
                    val orderInfo = OrderInfoForCustomerService()
                    orderInfo.paymentType = currentBill.transactionTypeDesc
                    orderInfo.time = currentBill.orderSuccessTime
                    orderInfo.amount = currentBill.totalAmount
                    orderInfo.orderNumber = currentBill.orderNo
                    orderInfo.orderStatus = currentBill.orderStatusDesc
                    // orderStatusInfo is read without a null check, so it must be present whenever
                    // billDetail is.
                    val orderStatusInfo =
                        currentBill.orderStatusInfo
                    orderInfo.faqUrl = orderStatusInfo.faqLink
                    orderInfo.transType = currentBill.transType
                    // The filled order summary is handed to AppCommonUtils.market together with
                    // the activity.
                    AppCommonUtils.market(
                        context,
                        orderInfo
                    )
                }
            }
            3 -> {
                val context = owner as InterBankCashInInstructionDetailActivity
                val bankInstruction = context.bankInstruction
                // An empty appUrl means there is no bank app to open, so the button only closes
                // the screen.
                if (TextUtils
                        .isEmpty(bankInstruction.appUrl)
                ) {
                    context.finish()
                } else if (IntentUtils
                        .checkAppInstalled(context, bankInstruction.appUrl)
                ) {
                    // appUrl is used as a package name here. An installed package can still have
                    // no launcher entry, which is why the intent may be null.
                    val intent: Intent? = context.packageManager.getLaunchIntentForPackage(
                        bankInstruction.appUrl
                    )
                    if (intent != null) {
                        context.startActivity(intent)
                    } else {
                        // This toast covers an installed app that has no launch intent; the else
                        // branch below shows the same message when the app is not installed.
                        ToastUtils.showLong(
                            context.getString(
                                StringRes2.ci_app_not_installed,
                                bankInstruction.bankName.text
                            )
                        )
                    }
                } else {
                    // Not-installed case, with the same message naming the bank.
                    ToastUtils.showLong(
                        context.getString(
                            StringRes2.ci_app_not_installed,
                            bankInstruction.bankName.text
                        )
                    )
                }
            }
            4 -> {
                // The hosting activity must implement PayVerificationCallback. The typed mobile
                // number is passed with method code 4.
                if (view.id === ViewIds.cmf_next_btn) {
                    val fragment = owner as CheckMobileFragment
                    (fragment.activity as PayVerificationCallback).verifyPayMethod(
                        fragment.mobileInput.getEditText(),
                        4
                    )
                }
            }
            5 -> {
                if (view.id === ViewIds.cmf_next_btn) {
                    // The voucher text goes to the same callback with method code 6.
                    val fragment = owner as CheckVoucherCodeFragment
                    (fragment.activity as PayVerificationCallback).verifyPayMethod(
                        fragment.voucherInput.getEditText(), 6
                    )
                } else if (view.id === ViewIds.voucher_guide_tv) {
                    // The guide channel is fixed to VODAFONE here, whatever channel the payment
                    // used.
                    val guide = org.greenrobot.eventbus.UssdGuide(
                        (owner as CheckVoucherCodeFragment).activity
                    )
                    guide.channel = "VODAFONE"
                    guide.show()
                }
            }
            // Type 7 sets this on the popup's mask view, so a tap outside the folder list closes
            // the list.
            6 -> (owner as PhotoFolderPopup).dismissFolderView()
            7 -> {
                val activity = owner as PhotoPickerActivity
                // When the popup already exists and its list is showing, this click works as a
                // toggle and only closes it.
                val popup: PhotoFolderPopup? = activity.folderController
                if (popup != null && popup.recyclerView.visibility == View.VISIBLE) {
                    popup.dismissFolderView()
                } else {
                    // The folder popup is built lazily on first open
                    if (activity.folderController == null) {
                        // Builds the popup from views already in the activity layout: the folder
                        // RecyclerView and the mask view used as the anchor.
                        val popup = PhotoFolderPopup()
                        val view = activity.findViewById<RecyclerView>(IdResIds
                            .photo_folder_rv)
                        popup.recyclerView = view
                        popup.anchorView = activity.findViewById<View>(IdResIds
                            .mask_view)
                        // The mask view gets a type 6 handler, which dismisses the folder list
                        // when tapped.
                        popup.anchorView.setOnClickListener(
                            ViewClickHandler(popup, 6))
                        view.layoutManager = LinearLayoutManager(activity)
                        val divider = DividerItemDecoration(activity,
                            DividerItemDecoration.VERTICAL)
                        // The divider drawable is force-unwrapped, so a missing resource throws a
                        // NullPointerException here.
                        divider.setDrawable(ContextCompat.getDrawable(activity,
                            DrawableResIds.photo_folder_divider)!!)
                        view.addItemDecoration(divider)
                        val adapter = PhotoFolderAdapter()
                        adapter.context = activity
                        // The adapter starts with an empty list; any folders already loaded are
                        // copied in below.
                        adapter.folders = ArrayList<Any?>()
                        popup.folderAdapter = adapter
                        // Adapter and popup refer to each other, and the activity is registered as
                        // the folderCallback so it receives folder choices.
                        adapter.folderController = popup
                        view.adapter = adapter
                        popup.folderCallback = activity
                        popup.inAnimation = AnimationUtils.loadAnimation(activity,
                            AnimResIds.pop_enter_anim)
                        popup.outAnimation = AnimationUtils.loadAnimation(activity,
                            AnimResIds.pop_exit_anim)
                        // The popup is stored before being filled, so later clicks reuse it
                        // instead of rebuilding it.
                        activity.folderController = popup
                        val folders = activity.folders
                        // Folders loaded before the first open are copied into the adapter. A null
                        // or empty list leaves the adapter empty.
                        if (folders != null && !folders.isEmpty()) {
                            val adapter = activity.folderController.folderAdapter
                            if (adapter != null) {
                                val adapterFolders = adapter.folders
                                adapterFolders.clear()
                                adapterFolders.addAll(folders)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Runs for both a newly built and an existing popup.
                    val popup = activity.folderController
                    // The mask appears only when at least one folder exists. For example, with
                    // zero folders the list still animates in, but the mask stays hidden, so there
                    // is no tap-outside close.
                    if (popup.folderAdapter.folders.size > 0) {
                        popup.anchorView.visibility = View.VISIBLE
                    }
                    val popupLayout = popup.recyclerView
                    // The enter animation starts first, then the list is made visible.
                    popupLayout.startAnimation(popup.inAnimation)
                    popupLayout.visibility = View.VISIBLE
                }
            }
            8 -> {
                val id = view.id
                // The back icon finishes the host only when the title area's context is an
                // Activity; any other context makes the click a no-op.
                if (id === IdResources.cmpta_back_iv) {
                    val context = (owner as ModelPageTitleArea).context
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                } else if (id === IdResources.cmpta_root) {
                    // A tap on the root only writes a debug log at level 3 and has no other
                    // effect.
                    Logger2.log("ModelPageTitleArea", 3, "for fucking sonar!")
                }
            }
            9 -> if (view.id === MainViewIds.tvMonth) {
                val context = owner as JalreVoStatementActivity
                // The date picker is shown and then made cancelable by an outside touch.
                context.datePicker.show()
                context.datePicker.setCanceledOnTouchOutside(true)
                // The picker is preset only when both the stored year and month are above zero. If
                // either is 0, it keeps its own default date.
                if (context.year > 0 && context.month > 0) {
                    context.datePicker
                        .setNowPickDate(context.year, context.month)
                }
            }
            10 -> {
                val id = view.id
                if (id === MainViewIds.actur_complete_btn) {
                    // Looks up the home activity in the stack by its fully qualified class name.
                    // If it is not there, nothing happens.
                    val result2: Activity? =
                        ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
                    if (result2 != null) {
                        ActivityUtils.finishToActivity(result2, false)
                    }
                } else if (id === MainViewIds.actur_done_tv) {
                    (owner as PayMerchantResultActivity).finish()
                } else if (id === MainViewIds.ussd_guide_tv) {
                    val guide = org.greenrobot.eventbus.UssdGuide(owner as PayMerchantResultActivity)
                    // The guide uses the payment channel stored on the activity.
                    guide.channel = (owner as PayMerchantResultActivity).channel
                    guide.show()
                } else if (id === MainViewIds.imageViewShare) {
                    val activity: PayMerchantResultActivity = owner as PayMerchantResultActivity
                    val amount = activity.amount
                    val orderId: String? = activity.orderNo
                    // The loading dialog is shown before the share request, which is sent with
                    // transType "87".
                    activity.showLoadingDialog(true)
                    val req = ShareOrderReq()
                    req.orderNo = orderId
                    req.transType = "87"
                    // The user may be null. It is passed, together with the amount, to
                    // PayMerchantShareCallback, which handles the response on the main thread.
                    val user: User? = BaseApplication.getInstance().user
                    (NetworkClients.instance.service as PayApiService).shareOrder(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            PayMerchantShareCallback(
                                activity,
                                user,
                                amount
                            )
                        )
                }
            }
            11 -> {
                // A row is treated as clicked only when its swipe layout is fully closed. An open
                // or partly open row swallows the click through the early return.
                val status = SwipeLayout.Status.Close
                val swipeLayout = owner as SwipeLayout
                if (swipeLayout.openStatus !== status) {
                    return
                }
                val parent: ViewParent = swipeLayout.parent
                if (parent is AdapterView<*>) {
                    val view: AdapterView<*> = parent
                    // getPositionForView gives the adapter position, while getChildAt needs an
                    // index among visible children. For example, position 7 with
                    // firstVisiblePosition 5 clicks child 2.
                    val position: Int = view.getPositionForView(swipeLayout)
                    // INVALID_POSITION is returned when the row is not currently in the list, so
                    // no item click is sent.
                    if (position != AdapterView.INVALID_POSITION) {
                        view.performItemClick(
                            view.getChildAt(position - view.firstVisiblePosition),
                            position,
                            view.adapter.getItemId(position)
                        )
                    }
                }
            }
            12 -> {
                // The click is tracked before leaving the page.
                StatisticsUtil.getInstance()
                    .trackClickEvent(ClickEvent("banksandcardsPagebackClick"))
                (owner as BankCardAndAccountActivity).goBackToHome()
            }
            13 -> if (view.id === IdResources.cmpta_back_iv) {
                val context = (owner as ModelPageTitleAreaInPayVerifyPage).context
                // PayVerificationActivity is tested first so it can handle back itself. Any other
                // Activity context is simply finished.
                if (context is PayVerificationActivity) {
                    (context as PayVerificationActivity).handleBackPress()
                } else if (context is Activity) {
                    (context as Activity).finish()
                }
            }
            // Retries the detail query with the order number stored on the activity.
            14 -> (owner as CommissionDetailActivity).queryOrderDetail(
                (owner as CommissionDetailActivity).orderNo
            )
            // Same retry, using the stored order id.
            15 -> (owner as MerchantOrderDetailActivity).queryOrderDetail(
                (owner as MerchantOrderDetailActivity).orderId
            )
            16 -> {
                val activity = owner as VerificationPatternPinActivity
                // The night-mode extra is the inverse of isForceNoNightMode. The result comes back
                // to the activity's onActivityResult with request code 145.
                val intent = AppCommonUtils.buildAuthenticationIntent(activity)
                intent.putExtra("extra_use_night_mode", !activity.isForceNoNightMode)
                activity.startActivityForResult(intent, 145)
            }
            // Forwards the view click to the Preference's own click handling.
            17 -> (owner as Preference).performClick()
            18 -> {
                val activity = owner as ContactMenuActivity
                val contact = activity.contact
                // Without a selected contact, no delete request is made.
                if (contact != null) {
                    // Shows the loading dialog, then deletes the contact by its member id.
                    // CallbackObserver receives the result on the main thread, with 12 passed as
                    // its second argument.
                    activity.showLoadingDialog(true, false)
                    (ApiClients.instance.service as ContactsApiService).deleteMemberContact(
                        contact.contactsMemberId
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CallbackObserver(
                                activity,
                                12
                            )
                        )
                }
            }
            19 -> {
                if (view.id === ViewIds.ciap_complete_btn) {
                    val activity = owner as HandleResultPayWithUSSDActivity
                    // The dialer is opened only for the Tigo-channel case; otherwise the button
                    // returns to home.
                    if (activity.isTigoChannel) {
                        val channel: String? = activity.channel
                        if (!TextUtils.isEmpty(channel)) {
                            var tel = ""
                            // Maps the channel to a dial string. A non-empty channel other than
                            // these three leaves tel empty, so the dialer opens with a bare "tel:"
                            // URI.
                            when (channel) {
                                "MTN" -> tel = "*170#"
                                "TIGO" -> tel = "*110*4*3#"
                                "VODAFONE" -> tel = "*110#"
                            }
                            // Uri.encode escapes '#' so it is not read as the start of a URI
                            // fragment and dropped from the dial string.
                            val encode = Uri.encode(tel)
                            val intent = Intent(
                                "android.intent.action.DIAL",
                                Uri.parse("tel:$encode")
                            )
                            // NEW_TASK is set on the dial intent before it is started from the
                            // activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                        } else {
                            ToastUtils.showShort("No mobile channel")
                        }
                    } else {
                        AppCommonUtils.gotoHome(null)
                    }
                } else if (view.id === ViewIds.ussd_guide_tv) {
                    // The guide channel comes from the same activity field that picks the dial
                    // string above.
                    val guide = org.greenrobot.eventbus.UssdGuide(
                        owner as HandleResultPayWithUSSDActivity
                    )
                    guide.channel = (owner as HandleResultPayWithUSSDActivity).channel
                    guide.show()
                } else if (view.id === ViewIds.aatur_done_tv) {
                    AppCommonUtils.gotoHome(null)
                }
            }
            20 -> {
                val id: Int = view.id
                // The complete and done buttons both go to home; only the guide link differs.
                if (id === ViewIds.ciap_complete_btn) {
                    AppCommonUtils.gotoHome(null)
                } else if (id === ViewIds.ussd_guide_tv) {
                    val guide = org.greenrobot.eventbus.UssdGuide(owner as HandleResultPayWithUSSDByPushActivity)
                    // The push variant reads walletChannel instead of channel.
                    guide.channel = (owner as HandleResultPayWithUSSDByPushActivity).walletChannel
                    guide.show()
                } else if (id === ViewIds.aatur_done_tv) {
                    AppCommonUtils.gotoHome(null)
                }
            }
            21 -> {
                // Opens the plan detail route with the order id and transType from the owner's
                // data. If the data is null, both extras are null, and data of any other type
                // throws on the cast.
                val target = ARouter.getInstance().build("/manage_money/plan_detail_activity")
                val result: CommonBeanResult<*> = owner as CommonBeanResult<*>
                target.withString("orderNo",
                    (result.data as WithdrawOrderDetailResp?)?.orderId)
                    .withString("transType",
                        (result.data as WithdrawOrderDetailResp?)?.transType)
                    .navigation()
            }
            22 -> {
                // Opens the verify-account route with extra_type "resetPin" and then finishes the
                // hosting activity. If the fragment is detached, its activity is null and only the
                // navigation happens.
                AppUtils2.jumpToPathWithKeyValue(
                    "/account/verifyAccount",
                    "extra_type",
                    "resetPin"
                )
                val fragment = owner as AuthPinFragment
                if (fragment.activity != null) {
                    (fragment.activity as Activity).finish()
                }
            }
            23 -> {
                val i: Int = view.getId()
                // Both add buttons share one action, passing on the fragment's transType to the
                // edit screen.
                if (i == ResourceIdRes.cfcc_add_contact_tv || i == ResourceIdRes.rtvAddBeneficiary) {
                    val target = ARouter.getInstance().build("/contact/edit_close_contact")
                    val fragment = owner as CloseContactsFragment
                    target.withString("transType", fragment.transType).navigation()
                }
            }
            24 -> if (view.id === MainViewIds.imageViewShare) {
            } else if (view.id === MainViewIds.viewReceipt) {
                // Needs both a flow bean and its order type. The order number may be null and is
                // passed through as-is.
                val bean: GetPointFlowRsp.DataBean.ListBean? =
                    (owner as PointStatementDetailActivity).flowBean
                if (bean != null) {
                    val transType: String? = bean.transOrderType
                    if (transType != null) {
                        val orderNo: String? = bean.outOrderNo
                        BillDetailHelper.navigateToBillDetail(transType, orderNo, "")
                    }
                }
            }
            25 -> {
                // Opens the help-service page first, then finishes the host if the fragment is
                // still attached.
                AppCommonUtils.openUrl("/h5/help/service")
                val activity: Activity? = (owner as VerifyAccountHistoryFragment).activity
                if (activity != null) {
                    activity.finish()
                }
            }
            26 -> {
                // The complete and done buttons post the same home path.
                if (view.id === MainViewIds.actur_complete_btn) {
                    EventPoster.postPath("/main/home")
                } else if (view.id === MainViewIds.actur_done_tv) {
                    EventPoster.postPath("/main/home")
                } else if (view.id === MainViewIds.imageViewShare) {
                    val activity = owner as PayMoneyToJalreVoBusinessResultActivity
                    // On a share tap, downloadFile receives a null first argument, a
                    // CompleteActions(0) callback and the screen's root view.
                    CommonUtils.downloadFile(
                        null,
                        CompleteActions(0) as CompleteCallback<File>,
                        activity.findViewById<View>(MainViewIds.rootView)
                    )
                }
            }
            27 -> {
                val context = owner as QrcodePayMoneySuccessActivity
                // Navigates home first and then finishes this success screen.
                ARouter.getInstance().build("/main/home").navigation()
                context.finish()
            }
            28 -> {
                val fragment = owner as IdentityVerificationConfirmBvnFragment
                // popUpTo with inclusive true removes the confirm fragment from the back stack, so
                // back from the next step does not return to it.
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(
                            ResourceIds.fragment_identity_verification_confirm_bvn,
                            true
                        )
                        .build()
                // A null navController skips the navigation silently.
                fragment.navController?.navigate(
                    ResourceIds.fragment_identity_verification_step_id,
                    null,
                    navOptions
                )
            }
            else -> {
                (owner as IdentityVerificationGetBvnFragment).navController?.popBackStack()
            }
        }
    }
}
