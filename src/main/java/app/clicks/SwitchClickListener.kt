/*
 * Routes one click to one of many unrelated handlers, chosen by the integer mode given at
 * construction, with target holding the object that handler acts on. Each branch casts target to
 * the type it expects, so a listener built with a mode and a mismatched target throws
 * ClassCastException on click rather than at construction. Modes 0 to 2 make a group of sibling
 * views behave like single-choice rows. The remaining modes close screens, copy text, open
 * dialogs, toggle visibility or balance display, log statistics, navigate, or build and submit a
 * reset PIN verification request. Any mode not matched, including negatives and values above 28,
 * falls into the last branch.
 */
package app.clicks

import app.dialog3.DialogBuilder
import app.common.prefs.AppUtils2 as AppUtils
import app.dialog3.MessageDialog
import app.event.EventPoster
import app.home.LifeBillsClickListener
import teller.coupon.NavigationClickListener
import app.resources.DrawableRes2
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.CoreResourceRefs
import app.update.LocationManager2 as LocationManager
import app.util.CommonUtils
import app.util.FaceScanManager
import app.util.GsonHolder
import app.util.IntentFactory
import app.util.StatisticsUtil
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.account.kotlin.ui.activity.ResetPinVerificationActivity
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification1Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification2Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification3Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification4Fragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.ui.widget.BillDetailProcessDataWedgit
import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView
import com.galviza.jalrevo.custom_view.Strings as CvString
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2 as StyleIds
import com.galviza.jalrevo.custom_view.dialog.TipsDialog
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PNearByAgentView
import com.galviza.jalrevo.raldarel.ui.atm.view.ReasonItemView
import com.galviza.jalrevo.raldarel.ui.atm.view.TimeItemView
import com.galviza.jalrevo.photograph.PhotoPickerActivity
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductOrderDetailActivity
import com.galviza.jalrevo.ui.activity.BillPaymentEditActivity
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.ui.activity.MyAssetsActivity
import com.galviza.jalrevo.ui.activity.JalreVoStatementActivity
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterActivity
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterTypeActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import choose.popup.ChooseItemPopWindow
import choose.popup.ChooseMultiItemPopWindow

/**
 * Holds no state of its own beyond target and mode, so one instance serves exactly one target and
 * behaviour; target is nullable but most branches cast it to a non-null type.
 */
class SwitchClickListener(val target: Any?, val mode: Int
) : View.OnClickListener {
    /**
     * The view argument is read only by mode 19, which tells two clickable views apart by id;
     * every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                 // Selection is found by scanning the clicked row's parent, so this works only
                 // when all rows of the group share one direct ViewGroup parent; rows nested
                 // deeper are not reset.
                 val nearItem = target as P2PNearByAgentView
                 val mParent1 = nearItem.parent as ViewGroup
                for (index in 0 until mParent1.childCount) {
                     val item = mParent1.getChildAt(index)
                    if (item is P2PNearByAgentView) {
                        // Identity with the clicked row decides which icon each sibling gets, and
                        // only the clicked row reports its shopId, so exactly one onSelect call
                        // fires per click.
                        if (item == nearItem) {
                            item.selectorIcon.setImageResource(DrawableRes2.p2p_select_img)
                            // The listener is read from the clicked row; if it is null the icons
                            // still update but nothing is told of the choice.
                            nearItem.listener?.onSelect(item.shopId)
                        } else {
                            item.selectorIcon.setImageResource(DrawableRes2.p2p_unselect_img)
                        }
                    }
                }
            }
            1 -> {
                 // Same single-choice pattern as mode 0, but the selected value reported is the
                 // clicked row's reason.
                 val reasonItem = target as ReasonItemView
                 val mParent0 = reasonItem.parent as ViewGroup
                for (index in 0 until mParent0.childCount) {
                     val item = mParent0.getChildAt(index)
                    if (item is ReasonItemView) {
                        if (item == reasonItem) {
                            // Non-ReasonItemView children of the parent are skipped entirely, so
                            // dividers or headers in the same container are left untouched.
                            reasonItem.selectorIcon.setImageResource(DrawableRes2.p2p_select_img)
                            reasonItem.listener?.onSelect(reasonItem.reason)
                        } else {
                            item.selectorIcon.setImageResource(DrawableRes2.p2p_unselect_img)
                        }
                    }
                }
            }
            2 -> {
                 val timeItem = target as TimeItemView
                 // A disabled time slot ignores the click completely: no icons change and no
                 // callback fires.
                 if (timeItem.enabled) {
                     val mParent = timeItem.parent as ViewGroup
                    for (index in 0 until mParent.childCount) {
                         val item = mParent.getChildAt(index)
                        if (item is TimeItemView) {
                            if (item == timeItem) {
                                item.selectorImage.setImageResource(DrawableRes2.p2p_select_img)
                                // Both bounds of the chosen slot are handed over together, so the
                                // receiver gets the start and end of a single slot.
                                timeItem.listener?.onSelect(item.startTime, item.endTime)
                            } else {
                                // Unselected siblings are split by their enabled flag: enabled
                                // ones get the unselected icon, disabled ones have
                                // setEnable(false) applied again instead of an icon change.
                                if (item.enabled) {
                                    item.selectorImage.setImageResource(DrawableRes2.p2p_unselect_img)
                                } else {
                                    item.setEnable(false)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                 // The cast is nullable, so a null target still builds a bean; every field then
                 // falls back to an empty string, 0L, false or null.
                 val model = target as QueryCustomerIdIsExitResp.DataBean?
                 val data =
                    TvRenewDataInfoBean()
                // Marks the bean as a renewal-only payload before it is sent to the next page.
                data.onlyRenewal = true
                data.billerName = model?.billerName ?: ""
                data.billerId = model?.billerId ?: ""
                data.billerIcon = model?.billerLogo ?: ""
                data.accountNumber = model?.customerId ?: ""
                // Item name, item id, price and renewal amount all come from the nested
                // renewalInfo; if customerInfo or renewalInfo is missing, the strings become empty
                // and the amounts become 0L.
                data.paymentItemName = model?.customerInfo?.renewalInfo?.itemName ?: ""
                data.paymentItemId = model?.customerInfo?.renewalInfo?.itemId ?: ""
                data.accountNmberTitleName = model?.userIdTips ?: ""
                data.accountAmount = model?.customerInfo?.renewalInfo?.price ?: 0L
                // Comparing with true turns a missing or null available flag into false.
                data.available = model?.customerInfo?.available == true
                // Unlike the fields above, fullName, referenceId and address have no fallback and
                // stay null when absent.
                data.fullName = model?.customerInfo?.fullName
                data.referenceId = model?.customerInfo?.referenceId
                data.address = model?.customerInfo?.address
                data.minAmount = model?.customerInfo?.minAmount ?: 0L
                data.renewalAmount = model?.customerInfo?.renewalInfo?.renewalAmount ?: 0L

                // The document and picture fields are always reset to empty strings here, whatever
                // the response held.
                data.viewDoc = ""
                data.viewPic = ""
                // A fresh list is created before copying, so the bean's items hold only the
                // response's entries, in the order forEach visits them.
                data.items = ArrayList()

                // Each key/value entry of the response's items becomes one
                // TvRenewDataInfoBean.Item; a null items collection leaves the list empty.
                model?.customerInfo?.items?.forEach {one->
                    data.items?.add(TvRenewDataInfoBean.Item(one.key,one.value))
                }

                // The bean travels as a Serializable extra under extra_renew_data through ARouter,
                // so it must stay serializable.
                ARouter.getInstance().build("/quick_teller/tv_home_pre")
                    .withSerializable("extra_renew_data", data)
                    .navigation()
            }
                4 -> {
                 // Modes 4 and 5 simply close the given screen, with no result set here.
                 val photoPicker = target as PhotoPickerActivity
                photoPicker.finish()
            }
                5 -> {
                 val previewVideo = target as PhotoViewerActivity
                previewVideo.finish()
            }
                6 -> {
                (target as ChooseItemPopWindow).dismiss()
            }
                7 -> {
                (target as ChooseMultiItemPopWindow).dismiss()
            }
                8 -> {
                 // Copies what the content view currently shows, then confirms with a short toast.
                 val textItem = (target as ModelBillDetailTextItem).contentText
                ClipboardUtils.copyText(textItem.text.toString())
                ToastUtils.showShort(CvString.cv_copy_successful)
            }
                9 -> {
                 val receiptItem = target as ModelBillDetailTextItem1
                 val callback = receiptItem.tipsCallback
                // A registered tipsCallback takes over the click completely; the built-in dialog
                // appears only when no callback is set.
                if (callback != null) {
                    callback.onTipsClick()
                } else {
                    // With no callback and empty tips, the click does nothing.
                    if (!TextUtils.isEmpty(receiptItem.tips)) {
                        TipsDialog(
                            receiptItem.context,
                            StyleIds.cv_tips_dialog
                        ).let {
                            it.setMessage(receiptItem.tips.toString())
                            // Passing null as the button text is left for TipsDialog to interpret;
                            // the message gravity comes from the item so alignment follows the
                            // caller's setting.
                            it.setButtonText(null)
                            it.setMessageGravity(receiptItem.messageGravity)
                            it.show()
                        }
                    }
                }
            }
            10 -> {
                 val context = (target as ModelBillDetailTitle).context
                // Only finishes when the view's context is an Activity itself; a wrapped context
                // makes the click a no-op.
                if (context is Activity) {
                    context.finish()
                }
            }
            11 -> {
                 val name = target as ModelPaymentPromotionItem.OnPromotionItemListener
                name.onPromotionItemClick()
            }
            12 -> {
                 val show = target as BillDetailProcessDataWedgit
                // Flips the expanded state on every click: showingMore true becomes false and the
                // reverse.
                show.updateShowingMore(!show.showingMore)
            }
            13 -> {
                 // getActivityFromView may yield null, in which case nothing is finished.
                 val mAc = (target as BrowseCountdownView).getActivityFromView()
                mAc?.finish()
            }
            14 -> {
                // Here target is the event detail map itself, cast unchecked; a null map is passed
                // through as is.
                StatisticsUtil.getInstance().trackClickWithDetails(
                    "PopUp_Close_Click", target as HashMap<String, String>?)
            }
            15 -> {
                 // Despite its name, dialog holds a BaseActivity here, used to start the wireless
                 // settings screen.
                 val dialog = target as BaseActivity
                try {
                     val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    dialog.startActivity(intent)
                } catch (e: Exception) {
                     val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ActivityUtils.startActivity(intent)
                }
            }
            16 -> {
                (target as Snackbar).dismiss()
            }
            17 -> {
                 val dialog = (target as FaceScanManager).callback
                // Reports camera permission denial as a failure through the manager's callback;
                // nothing happens if the callback is null.
                dialog?.onFailed(null, "User denied camera permission.", null)
            }
            18 -> {
                 val failCall = target as GetCoinRewardsActivity
                // With a failUrl, an intent built from that URL is started before the activity
                // closes; without one, the activity just closes. Both paths end in finish().
                if (!TextUtils.isEmpty(failCall.failUrl)) {
                     val intent = IntentFactory.createIntent(failCall, failCall.failUrl)
                    ActivityUtils.startActivity(intent)
                    failCall.finish()
                } else {
                    failCall.finish()
                }
            }
            19 -> {
                 val id = view.id
                // This one mode serves two views: the search item navigates by route, the edit
                // favourites view opens the editor. Any other view id does nothing.
                if (id == ViewIds.ma_biller_search_item) {
                    EventPoster.navigate("/quick_teller/biller_search_page")
                } else if (id == ViewIds.tv_edit_favourites) {
                     val lifeBills = target as LifeBillsHomeActivity
                     val intent = Intent(lifeBills, BillPaymentEditActivity::class.java)
                     val gsonHolder = GsonHolder.getInstance()
                    // The current menu items are handed to the edit screen as one JSON string
                    // built with the shared Gson instance, so both sides must agree on that JSON
                    // shape.
                    intent.putExtra("key_json_menu_item_list", (gsonHolder.gson as Gson).toJson(lifeBills.menuItems))
                    // The result code and data from the edit screen are passed to a
                    // LifeBillsClickListener built with mode 1 on the same activity.
                    lifeBills.startActivityLauncher.launch(intent) { LifeBillsClickListener(lifeBills, 1).invoke(it.resultCode, it.data) }
                }
            }
            20 -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_Assets_Eye_See_Click")
                 val assets = target as MyAssetsActivity
                 val levelListDrawable =
                    assets.binding?.ivToggleShowBalance?.drawable as LevelListDrawable
                // The drawable's level is the display state: 0 becomes 1 and 1 becomes 0. Any
                // other level also becomes 0.
                levelListDrawable.level = if (levelListDrawable.level == 0) 1 else 0
                // The stored flag is true when the new level is 0; for example, a click while at
                // level 1 moves it to 0 and saves true.
                AppUtils.putBooleanPref(
                    "main_sp_show_balance",
                    levelListDrawable.level == 0
                )
                CommonUtils.postEventCode(519)
                // Re-renders with the current amount after the flag and event are updated, so the
                // display reflects the new setting.
                assets.renderAssets(assets.assetsAmount)
            }
            21 -> {
                 val statement = target as JalreVoStatementActivity
                 // The filter container's visibility decides the direction; the divider and title
                 // container are always set to the same visibility as it.
                 if (statement.mFilterOptionsContainer.visibility == View.VISIBLE) {
                    // Hiding the filter shows the up arrow, and showing it shows the down arrow.
                    statement.mTitleClickTip
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.cv_arrow_drop_up, 0)
                    statement.mFilterOptionsContainer.visibility = View.GONE
                    statement.mDateRangeSelectDivider.visibility = View.GONE
                    statement.mTitleClickContainer.visibility = View.GONE
                } else {
                    statement.mTitleClickTip.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        DrawableIds.cv_arrow_drop_down, 0)
                    statement.mFilterOptionsContainer.visibility = View.VISIBLE
                    statement.mDateRangeSelectDivider.visibility = View.VISIBLE
                    statement.mTitleClickContainer.visibility = View.VISIBLE
                }
            }
            22 -> {
                StatisticsUtil.getInstance().trackClick("DLStatement_AddressImport_Click")
                 val addItem = target as TransactionHistoryDownloadFilterActivity

                // Without a selected address the checkbox is unchecked and the user is prompted to
                // add one; the positive button is wired to a NavigationClickListener with mode 15.
                if (addItem.selectedAddress == null) {
                    addItem.binding?.checkAddress?.isChecked = false
                    StatisticsUtil.getInstance().trackView("DLStatement_NoAddress_View")
                    DialogBuilder(addItem).let {
                        it.title = MessageDialog.trimText("No Address")
                         val onClickListener =
                            NavigationClickListener(15)
                        it.positiveText = "Add Address"
                        it.positiveListener = onClickListener
                        it.message =
                            addItem.getResources().getString(StringResources.main_please_complete)
                        it.create().show()
                    }

                } else {
                     // The confirmation dialog is shown only while the stored flag, read under a
                     // key built by LocationManager, is true or absent; default true means the
                     // first click shows it.
                     val sp = SPUtils.getInstance(
                        AppUtils.getSpName("key_show_transaction_address"))
                     val key = LocationManager.getInstance().buildKey("key_show_transaction_address")
                     val show = sp.getBoolean(key, true)
                    if (show) {
                        // The flag is cleared before the dialog is built, through AppUtils with
                        // the plain key name.
                        AppUtils.putBooleanPrefSecured("key_show_transaction_address", false)

                        DialogBuilder(addItem).let {
                             // Builds the message as top text, then the address as [street, area,
                             // LGA, state], then the modify hint. A null part is appended as the
                             // text null.
                             val info = StringBuilder()
                                .append(addItem.getResources()
                                    .getString(StringResources.main_address_info_top))
                                .append(" [")
                                .append(addItem.selectedAddress?.street)
                                .append(", ")
                                .append(addItem.selectedAddress?.areaName)
                                .append(", ")
                                .append(addItem.selectedAddress?.lgaName)
                                .append(", ")
                                .append(addItem.selectedAddress?.stateName).append("]. ")
                                .append(addItem.getResources()
                                    .getString(StringResources.main_you_can_modify_add))
                            it.title = MessageDialog.trimText("Confirm Address")
                            it.cancelable = true
                            it.positiveText =
                                addItem.getResources().getString(CoreResourceRefs.core_confirm)
                            // The confirm button has no listener here, and the dialog is
                            // cancelable, so either choice only closes it.
                            it.positiveListener = null
                            it.message = info.toString()
                            it.create().show()
                        }
                    }
                }
            }
            23 -> {
                 val typeTaskActivity = target as TransactionHistoryDownloadFilterTypeActivity
                // The value -1 means no type is chosen: the click returns early, leaving the
                // screen open with no result set.
                if (typeTaskActivity.type == "-1") {
                    return
                }
                 val intent = Intent()
                // Returns both the available types and the chosen type to the caller under the
                // keys key and value, then closes with RESULT_OK.
                intent.putExtra("key", typeTaskActivity.types)
                intent.putExtra("value", typeTaskActivity.type)
                typeTaskActivity.setResult(Activity.RESULT_OK, intent)
                typeTaskActivity.finish()

            }
            24 -> {
                (target as ResetPinVerificationActivity).finish()
            }
            25 -> {
                 val order = target as AutoDeductOrderDetailActivity
                // Reloads the detail for the same orderId the activity already holds.
                order.loadOrderDetail(order.orderId)
            }
            26 -> {
                 val verify = target as ResetPinVerification1Fragment
                 // The fragment must be hosted by ResetPinVerificationActivity, which performs the
                 // submission; any other host throws on this cast.
                 val verification =
                    verify.activity as ResetPinVerificationActivity

                 val requestReq = ResetPinVerificationReq()
                // Each name part falls back to an empty string when its input view, or the whole
                // binding, is null.
                requestReq.firstName = if (verify.binding?.inputFirstName != null) verify.binding?.inputFirstName?.getEditText() else ""
                requestReq.middleName = if (verify.binding?.inputMiddleName != null) verify.binding?.inputMiddleName?.getEditText() else ""
                requestReq.lastName = if (verify.binding?.inputLastName != null) verify.binding?.inputLastName?.getEditText() else ""
                requestReq.verification = "FullName"
                verification.submitResetPinVerify(requestReq)
            }
            27 -> {
                 val value = target as ResetPinVerification2Fragment
                 // The email is checked before any request is built; an invalid value only shows
                 // an error on the input and submits nothing.
                 val email = value.binding?.inputAccountNo?.getEditText()
                if (!RegexUtils.isEmail(email)) {
                    value.binding?.inputAccountNo?.setError(
                        value.getString(CoreResourceRefs.core_invalid_email_address))
                } else {
                     val activity =
                        value.activity as ResetPinVerificationActivity

                    val verifyReq = ResetPinVerificationReq()
                    verifyReq.verificationValue =
                        value.binding?.inputAccountNo?.getEditText().toString()
                    verifyReq.verification = "Email"
                    activity.submitResetPinVerify(verifyReq)
                }
            }
            28 -> {
                 val input = target as ResetPinVerification3Fragment
                 val type = input.accountType

                // Only the BankCard type must pass validateCardNo(true); any other account type is
                // submitted without that check, and its verification label is the account type
                // itself.
                if (type != "BankCard" || input.validateCardNo(true)) {
                     val cardActivity =
                        input.activity as ResetPinVerificationActivity

                     val cardReq = ResetPinVerificationReq()
                    cardReq.verificationValue =
                        input.binding?.inputBank?.getEditText().toString()
                    cardReq.verification = input.accountType
                    cardActivity.submitResetPinVerify(cardReq)
                }
            }
            else -> {
                 // Catch-all branch: every mode outside 0 to 28 lands here and expects a
                 // ResetPinVerification4Fragment, submitting the BVN input with verification set
                 // to BVN.
                 val verifyFrag = target as ResetPinVerification4Fragment
                 val verifyAc =
                    verifyFrag.activity as ResetPinVerificationActivity

                 val verifyResRequest = ResetPinVerificationReq()
                verifyResRequest.verificationValue =
                    verifyFrag.binding?.inputBVN?.getEditText().toString()
                verifyResRequest.verification = "BVN"
                verifyAc.submitResetPinVerify(verifyResRequest)
            }
        }
    }


}
