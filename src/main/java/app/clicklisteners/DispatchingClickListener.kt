/*
 * Runs one of many click actions, chosen by the integer id fixed at construction, and passes that
 * action the two untyped arguments stored beside the id. Each branch casts those arguments to the
 * types it expects, so a listener built with the wrong objects for its id fails with a
 * ClassCastException when tapped. The actions dismiss dialogs, finish screens, fill note fields,
 * redraw label icons, start view-model requests, open links or routes, and log click statistics.
 * Some branches first drop the tap when CommonUtils.isRapidClick reports a repeat. The listener
 * keeps no state besides the three constructor values.
 */
package app.clicklisteners

import app.dialog3.DialogBuilder
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import airtime.topup.GroupPurchaseItemHandler
import app.callback.UiActionFunction
import app.click2.ShareStringIds
import app.dialog3.MessageDialog
import app.drawable.DrawableUtils
import app.drawee.AppUtils2
import app.key.StringKey
import app.premium.TrialPremiumClaimer
import app.sendmoney.bankaccount.ImageViewBitmapTarget
import app.sendmoney.recipient.DeleteBeneficiariesSuspend
import app.transfer.ui.RefundStubHolder
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq
import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseItem
import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseRsp
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.ui.view.ModelAirtimeGoupPurchaseSaleView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.bean.resp.OcAutoDeductOrderDetailRsp
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity
import com.galviza.jalrevo.credit.ui.adapter.CLTaskAdapter
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLRepayExitDialog
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitMarketingDialog
import com.galviza.jalrevo.main.export.bean.rsp.RewardTrialVipBean
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.BluetoothEntranceBean
import com.galviza.jalrevo.send_money.bean.resp.LabelBean
import com.galviza.jalrevo.send_money.databinding.SmAddBankAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.databinding.SmAddJalrevoAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToBankBinding
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToJalrevoBinding
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog
import com.galviza.jalrevo.send_money.ui.dialog.FinanceGuidanceDialog
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import com.galviza.jalrevo.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener; [actionId] selects which action runs with the two bound arguments.
 */
class DispatchingClickListener(@JvmField val actionId: Int, @JvmField val primaryArg: Any?, @JvmField val secondaryArg: Any?) : View.OnClickListener {

    /**
     * Secondary constructor for a String first argument; it only widens the value to Any? and
     * delegates, so the branch later reads it back with a String cast.
     */
    constructor(actionId: Int, primaryArg: String?, secondaryArg: Any?) : this(actionId, primaryArg as Any?, secondaryArg)

    /**
     * Only branch 0 reads the view, and only for its context; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        // Ids 0 through 28 have their own branches; any other value, negative ones included,
        // reaches the group-purchase handler in the else branch.
        when (actionId) {
            0 -> {
                // The daily-limit dialog's jump: an empty link does nothing; otherwise the link opens
                // as a web page and the dialog closes after it has been started.
                val jumpUrl = primaryArg as String?
                val dialog = secondaryArg as ExceedsDailyLimitDialog
                if (jumpUrl?.isEmpty() == true) return
                // The view's context is preferred; the dialog's context is used when the view is
                // null.
                ActivityUtils.startActivity(IntentFactory.toWebH5IntentParam(view?.context ?: dialog.context, jumpUrl))
                // Dismissal comes after the start call, and the early return above means an empty
                // link leaves the dialog open.
                dialog.dismiss()
            }
            1 -> {
                val dialog = primaryArg as FinanceGuidanceDialog
                // The close tap is logged before the guidance dialog goes away.
                FinanceGuidanceDialog.trackClickEvent("TransferSavingPopup_closeclick")
                // The dismissed guidance dialog is still used below as the source of the retention
                // text and is handed to both new button listeners.
                dialog.dismiss()
                // The second argument supplies the Context for the retention prompt built here.
                val builder = DialogBuilder(secondaryArg as Context)
                builder.title = MessageDialog.trimText("Don\u2019t miss your interest")
                val financeGuidanceBean = dialog.financeGuidanceBean
                // With no guidance bean the prompt still shows its title and both buttons, but
                // with a null message.
                builder.message = if (financeGuidanceBean != null) financeGuidanceBean.retentionContent else null
                builder.positiveText = "Keep Earning"
                // FinanceGuidanceClickListener ids 2 and 3 select what each button of the prompt
                // does; both keep a reference to the guidance dialog.
                builder.positiveListener = FinanceGuidanceClickListener(dialog, 2)
                builder.negativeText = "Transfer"
                builder.negativeListener = FinanceGuidanceClickListener(dialog, 3)
                builder.show()
                return
            }
            2 -> {
                // Copies the first argument, a nullable String, into the note field of the bank
                // transfer form.
                val fragment = secondaryArg as ScheduleTransferPaymentToBankFragment
                // Binding, note view and EditText are each checked in turn; a null at any level
                // makes the click do nothing.
                val binding = fragment.binding as SmFragmentScheduleTransferToBankBinding?
                if (binding != null) {
                    val formView = binding.etNote
                    if (formView != null) {
                        val editText = formView.editText
                        if (editText != null) {
                            editText.setText(primaryArg as String?)
                        }
                    }
                }
                return
            }
            3 -> {
                // Same as branch 2, for the note field of the other schedule-transfer form and its
                // binding type.
                val fragment2 = secondaryArg as ScheduleTransferPaymentToJalreVoFragment
                val binding2 = fragment2.binding as SmFragmentScheduleTransferToJalrevoBinding?
                if (binding2 != null) {
                    val formView2 = binding2.etNote
                    if (formView2 != null) {
                        val editText2 = formView2.editText
                        if (editText2 != null) {
                            editText2.setText(primaryArg as String?)
                        }
                    }
                }
                return
            }
            4 -> {
                // The unfreeze state is the (popup data, source, status) triple the unfreeze call emits.
                val unfreezeState = primaryArg as Triple<*, *, *>?
                if (unfreezeState != null) {
                    val unfreezePopupDataResp = unfreezeState.first as UnfreezePopupDataResp.Data?
                    if (unfreezePopupDataResp != null) {
                        DrawableUtils.jumpWithType(unfreezePopupDataResp.jumpType, unfreezePopupDataResp.jumpPath, unfreezePopupDataResp.jumpParams, null)
                        (secondaryArg as HowToUnfreezeActivity).finish()
                    }
                }
                return
            }
            // The page event is tracked before navigation, so it is logged even if the detail page
            // cannot open.
            5 -> {
                (primaryArg as PayShopPaymentResultActivity).trackPageEvent("TransferPaymentResultsClick", "ViewDetail")
                val queryOrderDetailRsp = secondaryArg as QueryOrderDetailRsp
                // The detail page receives exactly two bundle entries, orderNo and transType,
                // taken from the order response in the second argument.
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("orderNo", queryOrderDetailRsp.orderNo),
                    Pair("transType", queryOrderDetailRsp.transType)
                )
                // goToRnPage opens the page named CommonDetail with that bundle.
                AppUtils2.goToRnPage(bundleOf(*pairs), "CommonDetail")
                return
            }
            6 -> {
                val parseQrcode = (primaryArg as SearchMIDActivity).presenter
                val snNo = (secondaryArg as GetRecentMerchantsResp.ListDataBean).snNo
                // The recent merchant's snNo goes to the activity's presenter; handling the parse
                // result is left to the presenter.
                parseQrcode.requestParseQrcode(snNo)
                return
            }
            7 -> {
                (primaryArg as CLRepaymentActivity).finish()
                (secondaryArg as OcRepayExitMarketingDialog).dismiss()
                return
            }
            8 -> {
                (primaryArg as CLRepaymentActivity).finish()
                (secondaryArg as CLRepayExitDialog).dismiss()
                return
            }
            9 -> {
                val fragment3 = primaryArg as BankAccountBeneficiaryFragment
                // The loading dialog is requested before the view model is looked up.
                fragment3.showLoadingDialog(true)
                val viewModel = fragment3.viewModel as TransferToBankHomeViewModel?
                if (viewModel != null) {
                    val recipientId = (secondaryArg as RecipientListResp.RecipientBean).recipientId
                    // runRequest executes DeleteBeneficiariesSuspend for the recipientId, with
                    // null as its second argument, and delivers the outcome to
                    // deleteRecipientResult.
                    viewModel.runRequest(DeleteBeneficiariesSuspend(recipientId, null), viewModel.deleteRecipientResult)
                }
                return
            }
            10 -> {
                // Same deletion as branch 9 for the favourite list, but no loading dialog is
                // shown.
                val fragment4 = primaryArg as BankAccountFavoriteFragment
                val viewModel2 = fragment4.viewModel as TransferToBankHomeViewModel?
                if (viewModel2 != null) {
                    val recipientId2 = (secondaryArg as RecipientListResp.RecipientBean).recipientId
                    viewModel2.runRequest(DeleteBeneficiariesSuspend(recipientId2, null), viewModel2.deleteRecipientResult)
                }
                return
            }
            11 -> {
                // Branches 11, 18 and 19 pass the contact's relationId to searchContacts on the
                // fragment's contact view model; a null view model skips the search.
                val fragment5 = primaryArg as BankAccountJalreVoContactFragment
                val viewModel3 = fragment5.viewModel as TransferToJalreVoContactViewModel?
                if (viewModel3 != null) {
                    val relationId = (secondaryArg as RecipientBeanV2).relationId
                    viewModel3.searchContacts(relationId)
                }
                return
            }
            12 -> {
                val fragment6 = primaryArg as TransferToBankAddBankAccountFragment
                val labelBean = secondaryArg as LabelBean
                // Tapping the label that is already selected does nothing; labels are compared
                // case-sensitively, and a null current selection differs from any non-null label.
                if (!labelBean.label.equals(fragment6.selectedLabel?.label, ignoreCase = false)) {
                    // The new selection is stored before the icons are redrawn, so
                    // updateSaveButtonState at the end sees it.
                    fragment6.selectedLabel = labelBean
                    val binding3 = fragment6.binding as SmAddBankAccountFragmentNewBinding?
                    val childCount = if (binding3 != null) binding3.flLabels.childCount else 0
                    var index = 0
                    // Each child of flLabels is paired by position with bankList, so child i shows
                    // the icon for bankList entry i.
                    while (index < childCount) {
                        val binding4 = fragment6.binding as SmAddBankAccountFragmentNewBinding?
                        val childAt = if (binding4 != null) binding4.flLabels.getChildAt(index) else null
                        // Children that are not ImageViews are skipped, and their index is still
                        // consumed.
                        val imageView = childAt as? ImageView
                        // A null bankList gives a null item, which resolves to a null URL in the
                        // branches below.
                        val item = fragment6.bankList?.get(index)
                        if (imageView != null) {
                            val resolveImg = if (item?.label.equals(labelBean.label, ignoreCase = false)) {
                                // Four URLs are possible: selected or unselected, each in dark or
                                // light form, and an empty dark URL falls back to the light one.
                                // Only the item whose label equals the tapped one gets
                                // a selected URL. For example, tapping the second of three labels
                                // in light mode loads selectedUrl for child 1 and unselectedUrl
                                // for children 0 and 2.
                                if (fragment6.isDarkMode() && !TextUtils.isEmpty(item?.selectedDarkUrl)) item?.selectedDarkUrl else item?.selectedUrl
                            } else {
                                if (fragment6.isDarkMode() && !TextUtils.isEmpty(item?.unselectedDarkUrl)) item?.unselectedDarkUrl else item?.unselectedUrl
                            }
                            val target = ImageViewBitmapTarget(imageView, 0)
                            // An image loads only when CommonUtils.canLoadImage allows it for this
                            // view; otherwise the child keeps the image it already had.
                            if (CommonUtils.canLoadImage(imageView)) {
                                Glide.with(imageView).asBitmap().load(StringKey(resolveImg)).into(target)
                            }
                        }
                        index++
                    }
                    // Runs once after every icon has been queued; Glide loads asynchronously, so
                    // the button can update before the icons change.
                    fragment6.updateSaveButtonState()
                }
                return
            }
            13 -> {
                // The first argument is cast without a question mark, so it must be a non-null
                // String link; the home fragment supplies the context.
                ActivityUtils.startActivity(IntentFactory.createIntent((secondaryArg as TransferToBankHomeFragment).context, primaryArg as String))
                return
            }
            14 -> {
                // Any status other than the string 5, null included, sends the apply flow back
                // home; 5 leaves the user where they are.
                val str = primaryArg as String?
                if (str != "5") {
                    OcApplyBaseActivity.returnToHome()
                }
                return
            }
            15 -> {
                (primaryArg as OcRepayActivity).finish()
                (secondaryArg as OcRepayExitMarketingDialog).dismiss()
                return
            }
            16 -> {
                // The order detail activity hosts the dialog, and the status info comes from the
                // auto-deduct order data in the second argument.
                val dialog = BillDetailProcessDialog(primaryArg as OcRepayOrderDetailInJalreVoActivity)
                dialog.show()
                dialog.fillData((secondaryArg as OcAutoDeductOrderDetailRsp.DataBean).orderStatusInfo)
                return
            }
            17 -> {
                val fragment7 = primaryArg as TransferToJalreVoAddMobileAccountFragment
                val labelBean2 = secondaryArg as LabelBean
                // Same selection rule and redraw as branch 12, compared against the fragment's
                // label field and its labelDetails list.
                if (!labelBean2.label.equals(fragment7.label?.label, ignoreCase = false)) {
                    fragment7.label = labelBean2
                    val binding5 = fragment7.binding as SmAddJalrevoAccountFragmentNewBinding?
                    val childCount2 = if (binding5 != null) binding5.labelContainer.childCount else 0
                    var index2 = 0
                    while (index2 < childCount2) {
                        val binding6 = fragment7.binding as SmAddJalrevoAccountFragmentNewBinding?
                        val childAt2 = if (binding6 != null) binding6.labelContainer.getChildAt(index2) else null
                        val imageView2 = childAt2 as? ImageView
                        // Same index alignment as branch 12, here between the label container's
                        // children and labelDetails.
                        val item2 = fragment7.labelDetails?.get(index2)
                        if (imageView2 != null) {
                            val resolveImg2 = if (item2?.label.equals(labelBean2.label, ignoreCase = false)) {
                                if (fragment7.isDarkMode() && !TextUtils.isEmpty(item2?.selectedDarkUrl)) item2?.selectedDarkUrl else item2?.selectedUrl
                            } else {
                                if (fragment7.isDarkMode() && !TextUtils.isEmpty(item2?.unselectedDarkUrl)) item2?.unselectedDarkUrl else item2?.unselectedUrl
                            }
                            // ImageViewBitmapTarget gets 1 here, where branch 12 passes 0.
                            val target2 = ImageViewBitmapTarget(imageView2, 1)
                            if (CommonUtils.canLoadImage(imageView2)) {
                                Glide.with(imageView2).asBitmap().load(StringKey(resolveImg2)).into(target2)
                            }
                        }
                        index2++
                    }
                    fragment7.updateSaveButton()
                }
                return
            }
            18 -> {
                val fragment8 = primaryArg as TransferToJalreVoContactAllFragment
                val viewModel4 = fragment8.viewModel as TransferToJalreVoContactViewModel?
                if (viewModel4 != null) {
                    val relationId2 = (secondaryArg as RecipientBeanV2).relationId
                    viewModel4.searchContacts(relationId2)
                }
                return
            }
            19 -> {
                val fragment9 = primaryArg as TransferToJalreVoContactFavoriteFragment
                val viewModel5 = fragment9.viewModel as TransferToJalreVoContactViewModel?
                if (viewModel5 != null) {
                    val relationId3 = (secondaryArg as RecipientBeanV2).relationId
                    viewModel5.searchContacts(relationId3)
                }
                return
            }
            20 -> {
                // Opens the Bluetooth entrance's jumpUrl; requireContext throws if the fragment is
                // not attached.
                ActivityUtils.startActivity(IntentFactory.createIntent((primaryArg as TransferToJalreVoHomeFragment).requireContext(), (secondaryArg as BluetoothEntranceBean).jumpUrl))
                return
            }
            21 -> {
                // The request is only checked for null and never read; a non-null request leads to
                // the /account/authentication route.
                if ((primaryArg as AddScheduleTopUpTaskReq?) != null) {
                    val postcard = ARouter.getInstance().build("/account/authentication")
                    val fragment10 = secondaryArg as ScheduleTopUpAddTaskFragment
                    // navigateWithFragment starts the route from the fragment and passes that
                    // fragment's requestCode.
                    CommonUtils.navigateWithFragment(ARouter.getInstance(), fragment10, postcard, fragment10.requestCode)
                }
                return
            }
            22 -> {
                // A null request does nothing; otherwise the fragment submits it with false as the
                // second argument.
                val groupPurchaseReq = primaryArg as GroupPurchaseReq?
                if (groupPurchaseReq != null) {
                    (secondaryArg as TopUpAirtimeByNgFragment).submitGroupPurchase(groupPurchaseReq, false)
                }
                return
            }
            23 -> {
                // Payment item, mobile number and amount are unpacked from the params, and false
                // goes last; null params do nothing.
                val dataBundleParams = primaryArg as DataBundleParams?
                if (dataBundleParams != null) {
                    (secondaryArg as TopUpAirtimeByNgFragment).purchaseDataBundle(dataBundleParams.paymentItem, dataBundleParams.mobileNumber, dataBundleParams.amount, false)
                }
                return
            }
            24 -> {
                // The click is logged before the task is inspected, so every tap is counted
                // whatever it leads to.
                StatisticsUtil.getInstance().trackClickElement("DanceFiesta_element_click", "taskGo", "")
                val task = secondaryArg as CLTaskResp.CLTaskData.CLTask
                // A null taskName becomes the empty string, which matches neither invite name and
                // so falls through to the jump checks.
                var text: String = ""
                val str2 = task.taskName
                if (str2 != null) {
                    text = str2
                }
                val clTaskAdapter = primaryArg as CLTaskAdapter
                // Invite tasks are recognised by name, either the localised share_invitation_title
                // string or the literal Invite 1 Friend, and open the share dialog instead of
                // navigating.
                if (clTaskAdapter.context.getString(ShareStringIds.share_invitation_title) == text || "Invite 1 Friend" == text) {
                    val shareDialog = ShareDialog(clTaskAdapter.context)
                    shareDialog.setShareBusinessType(47)
                    shareDialog.show()
                } else if (!TextUtils.isEmpty(task.taskJumpParam)) {
                    // A non-empty taskJumpParam selects parameterised navigation with the path,
                    // the jump type as text and the param.
                    IntentFactory.navigateWithParams(task.taskJumpPath, task.taskJumpType.toString(), task.taskJumpParam)
                } else {
                    // With a null or empty jump param only taskJumpPath is turned into an intent.
                    ActivityUtils.startActivity(IntentFactory.createIntent(clTaskAdapter.context, task.taskJumpPath))
                }
                return
            }
            25 -> {
                val adapter = primaryArg as ContactListAdapter
                // A rapid repeat is ignored; otherwise closeAllItems is called on the adapter
                // before the recipient is read.
                if (!CommonUtils.isRapidClick()) {
                    adapter.closeAllItems()
                    val recipientBean = secondaryArg as com.galviza.jalrevo.send_money.bean.RecipientListResp.RecipientBean
                    if (recipientBean.recipientType != 2 && recipientBean.recipientType != 7) {
                        recipientBean.recipientType
                    }
                }
                return
            }
            26 -> {
                // The link comes from the first argument and the context from the refund holder's
                // viewButton.
                ActivityUtils.startActivity(IntentFactory.createIntent((secondaryArg as RefundStubHolder).viewButton?.context, primaryArg as String))
                return
            }
            27 -> {
                // The whole branch, tracking included, is skipped on a rapid repeat.
                if (!CommonUtils.isRapidClick()) {
                    val rewardTrialVipBean = primaryArg as RewardTrialVipBean
                    val taskType = rewardTrialVipBean.taskType
                    val modelPremiumBenefits = secondaryArg as ModelPremiumBenefits
                    // Only taskType 2 starts a trial claim; any other value, null included, opens
                    // androidLink instead.
                    if (taskType != null && taskType == 2) {
                        var taskCode = rewardTrialVipBean.taskCode
                        // A null taskCode becomes empty, and an empty code counts as absent in the
                        // login check below.
                        if (taskCode == null) {
                            taskCode = ""
                        }
                        // The UiActionFunction with id 16 carries the view and the bean and is
                        // handed to TrialPremiumClaimer.
                        val action = UiActionFunction(16, modelPremiumBenefits, rewardTrialVipBean)
                        // The claim starts when the user is logged in or a taskCode exists; a
                        // logged-out user with an empty code gets no claim and no loading state,
                        // and the click is still tracked below.
                        if (BaseApplication.hasLogin() || !TextUtils.isEmpty(taskCode)) {
                            val modelPremiumBenefitsBinding = modelPremiumBenefits.binding
                            if (modelPremiumBenefitsBinding != null) {
                                // The title is hidden and the loading indicator shown before the
                                // claim starts, each only when the binding exists.
                                modelPremiumBenefitsBinding.titleText.setVisibleOrGone(false)
                            }
                            if (modelPremiumBenefitsBinding != null) {
                                modelPremiumBenefitsBinding.loadingIndicator.setVisibleOrGone(true)
                            }
                            // The claimer is built on the IO dispatcher inside the view's
                            // lifecycle scope, and the returned Job goes to addJob.
                            modelPremiumBenefits.addJob(modelPremiumBenefits.lifecycleScope.launch(Dispatchers.IO) { TrialPremiumClaimer(taskCode ?: "", modelPremiumBenefits, action) })
                        }
                    } else {
                        val androidLink = rewardTrialVipBean.androidLink
                        val intentResult = IntentFactory.createIntent(modelPremiumBenefits.context, androidLink)
                        // A link that yields no intent is dropped without any feedback.
                        if (intentResult != null) {
                            ActivityUtils.startActivity(intentResult)
                        }
                    }
                    // Tracking runs after both paths, claim or link, for every tap that is not a
                    // rapid repeat.
                    val statisticsUtil = StatisticsUtil.getInstance()
                    val event = ClickEvent("PremiumBenefits").add("event_type", "Click_Event").add("element_name", "PremiumBenefits_Reward_Trial")
                    val taskType2 = rewardTrialVipBean.taskType
                    // element_details carries the taskType as text, so a trial task sends 2, and
                    // an empty string when taskType is null.
                    var valueOf: String = ""
                    if (taskType2 != null) {
                        val obj = taskType2.toString()
                        if (obj != null) {
                            valueOf = obj
                        }
                    }
                    statisticsUtil.trackClickEvent(event.add("element_details", valueOf))
                }
                return
            }
            28 -> {
                // Ignored on a rapid repeat; otherwise opens the group-purchase response's link
                // and logs the more-click event after opening it.
                if (!CommonUtils.isRapidClick()) {
                    val airtimeGoupPurchaseSaleView = primaryArg as ModelAirtimeGoupPurchaseSaleView
                    val link = (secondaryArg as GroupPurchaseRsp).link
                    IntentFactory.openLink(airtimeGoupPurchaseSaleView.context, link)
                    StatisticsUtil.getInstance().trackClickEvent(ClickEvent("AirtimeGoupPurchaseSaleMoreClick"))
                }
                return
            }
            else -> {
                // Fallback for every unlisted id: the first argument, a GroupPurchaseItemHandler,
                // is invoked with the group-purchase item, again guarded against rapid repeats.
                if (!CommonUtils.isRapidClick()) {
                    (primaryArg as GroupPurchaseItemHandler).invoke(secondaryArg as GroupPurchaseItem)
                }
                return
            }
        }
    }
}
