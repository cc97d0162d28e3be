/*
 * Routes screen callbacks from many screens through one class: each instance holds a target object
 * and an integer kind, and every callback casts target to the concrete screen, fragment, view,
 * adapter or bitmap it expects. Callbacks that several screens share (item clicks, text input,
 * activity results, item-view clicks) switch on kind to pick a branch, while single-purpose
 * callbacks ignore kind. The class keeps no state of its own beyond these two values; everything
 * it reads or changes lives on the target, mostly public fields, views and view models. A kind
 * paired with a target of the wrong type fails with a ClassCastException at the first cast.
 */
package airtime

import app.credit.callback.LocationPermissionDialogListener
import app.credit.vellelix.BinaryOperationDispatcher
import app.resources7.ColorIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.callback.DismissDispatcher
import drawable.DrawableUtils
import app.home3.HomeMenuSection
import app.home3.SavingStockView
import icons.jalrevo.IconResources
import logging.Logger2
import app.credit.repay.ReferEarnHomePresenter
import app.credit.callback2.ReferEarnInviteListener
import report.PermissionReportData
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonProvider
import app.util.IntentFactory
import app.util.StatisticsUtil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import com.galviza.jalrevo.airtime.ui.view.DailyFlashSalesView
import com.galviza.jalrevo.core.adapter.TransactionFilterPopAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.OnClaimRewardListener
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.bean.resp.OcInviteListData
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.LoanLocationRequestPermissionActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInviteActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaidListActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog
import com.galviza.jalrevo.credit.ui.dialog.OcInviteDiscoverDialog
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotStockModuleResp
import app.sendmoney.match.MatchRecipientsAdapter
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddJalrevoAccountBinding
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.ui.view.AdvancedRefundViewHolderListener
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToBankView
import com.galviza.jalrevo.send_money.ui.view.TransferDetailQuestionView
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityAirtimeUssdTopUpBinding
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import com.blankj.utilcode.util.PermissionUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction

import java.io.File

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Shared listener implementation; [kind] selects which screen's callback this instance serves
 * and [target] is the object that callback acts on.
 */
class ListenerDispatcher(val target: Any?, val kind: Int) :
    OnClaimRewardListener, OnItemClickListener, ReadOnlyProperty<InputAmountActivity, Int>,
    ActivityResultCallback<Any?>, BiFunction<Any, Any, Any>,
    AmountEditText.OnTextInputListener, MatchRecipientsAdapter.OnMatchRecipientsListener,
    AdvancedRefundViewHolderListener, ObservableOnSubscribe<String>,
    PinEntryView.OnPinEnteredListener, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any>,
    SelectBillTypeDialog.CallBack, AddFromContactsDialog.OnAddFromContactsListener,
    TabLayoutMediator.TabConfigurationStrategy {

  /**
   * Kind 17 handles rows of the refer-and-earn invite list, with item as OcInviteListData. Every
   * other kind treats the target as a HomeMenuSection and the item as a HomePageMenuData.
   */
  override fun OnItemViewOnClick(view: View, item: Any, holder: RecyclerView.ViewHolder) {
    when (kind) {
      17 -> {
        val data = item as OcInviteListData
        val id = view.id
        val activity = target as OcReferEarnActivity
        // A tap on the row's parent opens the invite discovery dialog, and a tap on the invite
        // button sends one SMS invite. Taps on any other view id do nothing.
        if (id == ViewIds.parentInvite) {
          OcInviteDiscoverDialog(activity, ReferEarnInviteListener(activity)).show()
        } else if (id == ViewIds.tvInvite) {
          val list = ArrayList<String>()
          // Builds the number from characters 1 to 3 and from 5 onward, dropping characters 0 and
          // 4: "0801234567" gives "801" plus "34567", so "+80134567" is sent. A phone shorter than
          // five characters throws StringIndexOutOfBoundsException.
          val prefix = data.friendPhone.substring(1, 4)
          val rest = data.friendPhone.substring(5)
          list.add("+$prefix$rest")
          (activity.presenter as ReferEarnHomePresenter).inviteSms(activity, list)
        }
      }

      else -> {
        // The click event is tracked first, whether or not the user is logged in.
        val data = item as HomePageMenuData
        val section = target as HomeMenuSection
        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent("MySerview_Entrance_Click").add("menuName", data.menuName)
                .add("menuName", data.menuName).add("menuGroupName", data.menuGroupName)
                .add("type", data.type.toString()).add("menuId", data.menuId.toString()))
        // Without a login, the menu's jump path, type and params are built into one path and
        // handed to sign-up or login, and neither the section listener nor the jump runs.
        if (!BaseApplication.hasLogin()) {
          AppCommonUtils.openSignUpOrLogin(null, IntentFactory.buildJumpPath(data.jumpPath, data.jumpType, data.jumpParams))
        } else {
          // The section listener is told of every click, even when jumpPath is empty and no
          // navigation follows.
          section.itemClickListener?.onMenuItemClick(data)
          if (!TextUtils.isEmpty(data.jumpPath)) {
            IntentFactory.jump(data)
          }
        }
      }
    }
  }

  /**
   * Kind 6 validates and splits the credit-line repayment amount. Every other kind handles the
   * card repay screen, with its own bands and layout update.
   */
  override fun OnTextInput(content: String?) {
    when (kind) {
      6 -> {
        val activity = target as CLRepaymentActivity
        // A missing input or bill reads as 0, so an empty field lands in the below-minimum band
        // whenever minAmount is positive.
        val amount = activity.amountInput?.getLong() ?: 0L
        val unpaidAmount = activity.currentBill?.unpaidAmount ?: 0L
        val minAmount = activity.minAmount
        // Three bands decide the tip text, its visibility, the divider colour and whether the
        // keyboard action and repay button are enabled: below the minimum, above the unpaid
        // amount, or in between.
        if (amount < minAmount) {
          activity.tipsTv.text = activity.getString(ResourceIds.cs_cl_min_repayment_amount,
              CommonUtils.formatAmount(minAmount, false))
          // When the bill's whole unpaid amount is itself under the minimum, a smaller amount is
          // still accepted: with minAmount 500 and unpaid 300, typing 200 hides the tip and
          // enables repayment.
          if ((activity.currentBill?.unpaidAmount ?: 0L) < minAmount) {
            activity.tipsTv.visibility = View.GONE
            activity.keyboardView?.setActionButtonEnable(true)
            activity.repayButton?.isEnabled = true
          } else {
            activity.tipsTv.visibility = View.VISIBLE
            activity.dividerView.setBackgroundColor(
                ContextCompat.getColor(activity, ColorIds.cs_cl_repayment_amount_tips_txt_color))
            activity.keyboardView?.setActionButtonEnable(false)
            activity.repayButton?.isEnabled = false
          }
        } else if (amount > unpaidAmount) {
          // Above the unpaid total the maximum is shown as the tip and both actions are disabled.
          activity.tipsTv.text = activity.getString(ResourceIds.cs_cl_max_repayment_amount,
              CommonUtils.formatAmount(unpaidAmount, true))
          activity.tipsTv.visibility = View.VISIBLE
          activity.dividerView.setBackgroundColor(
              ContextCompat.getColor(activity, ColorIds.cs_cl_repayment_amount_tips_txt_color))
          activity.keyboardView?.setActionButtonEnable(false)
          activity.repayButton?.isEnabled = false
        } else {
          activity.tipsTv.visibility = View.GONE
          activity.dividerView.setBackgroundColor(
              ContextCompat.getColor(activity, ColorIds.cs_cl_input_divider_focus_color))
          activity.keyboardView?.setActionButtonEnable(true)
          activity.repayButton?.isEnabled = true
        }
        // The amount covers penalty first, then interest, service fee and principal.
        var penalty = activity.currentBill?.unpaidPenalty ?: 0L
        var interest = activity.currentBill?.unpaidInterest ?: 0L
        var serviceFee = activity.currentBill?.unpaidServiceFee ?: 0L
        val principal = activity.currentBill?.unpaidPrincipal ?: 0L
        // Each part takes what is left after the parts before it, up to its own unpaid value. With
        // penalty 100, interest 200, fee 50, principal 1000 and amount 320, the labels show
        // penalty 100, interest 200, fee 20 and principal 0.
        if (amount < penalty) {
          penalty = amount
        }
        val afterPenalty = amount - penalty
        if (afterPenalty < interest) {
          interest = afterPenalty
        }
        val afterInterest = afterPenalty - interest
        if (afterInterest < serviceFee) {
          serviceFee = afterInterest
        }
        val afterServiceFee = afterInterest - serviceFee
        // Principal is capped at its unpaid value, so any amount above the bill's total is not
        // shown in any label.
        val principalPart = if (afterServiceFee < principal) afterServiceFee else principal
        activity.principalTv.text = CommonUtils.formatAmount(principalPart, false)
        activity.interestTv.text = CommonUtils.formatAmount(interest, false)
        activity.serviceFeeTv.text = CommonUtils.formatAmount(serviceFee, false)
        activity.penaltyTv.text = CommonUtils.formatAmount(penalty, false)
      }

      else -> {
        // The card repay screen logs the amount and echoes it in the formatted label before any
        // validation.
        val activity = target as OcRepayActivity
        val amount = activity.getAmountInput().getLong()
        Logger2.log(activity.TAG, 3, UtilHelpers.concatLongAndString(amount, "OnTextInput >>> "))
        activity.inputAmountTv.text = CommonUtils.formatAmount(amount, true)
        val minAmount = activity.minRepayAmount
        // Option rows are only cleared here, never selected. An amount equal to the minimum or the
        // maximum leaves that option as it was.
        if (amount != minAmount) {
          OcRepayActivity.setOptionSelected(activity.minRepayOptionView, false)
        }
        if (amount != activity.maxRepayAmount) {
          OcRepayActivity.setOptionSelected(activity.allRepayOptionView, false)
        }
        if (amount < minAmount) {
          Logger2.log(activity.TAG, 5, "OnTextInput >>> less")
          // Below the minimum, input is rejected only when the maximum can reach the minimum. With
          // minRepayAmount 1000 and maxRepayAmount 600, an amount of 500 hides the warning and
          // enables submit.
          if (activity.maxRepayAmount >= minAmount) {
            activity.warnTv.text = activity.getString(ResourceIds.cs_oc_minimum_repayment)
            activity.warnTv.visibility = View.VISIBLE
            activity.submit_btn.isEnabled = false
          } else {
            activity.warnTv.visibility = View.GONE
            activity.submit_btn.isEnabled = true
          }
        } else if (amount > activity.maxRepayAmount) {
          Logger2.log(activity.TAG, 5, "OnTextInput >>> more")
          activity.warnTv.text = activity.getString(ResourceIds.cs_oc_max_repayment,
              CommonUtils.formatAmount(activity.maxRepayAmount, true))
          activity.warnTv.visibility = View.VISIBLE
          activity.submit_btn.isEnabled = false
        } else {
          Logger2.log(activity.TAG, 4, "OnTextInput >>> between")
          activity.warnTv.visibility = View.GONE
          // The stamp-duty view is refreshed only inside the valid band; the out-of-range bands
          // leave it as it last was.
          val billData = activity.curBillData
          if (billData != null) {
            val stampDutyPromptInfo = billData.stampDutyPromptInfo
            if (stampDutyPromptInfo != null) {
              val thresholdAmount = stampDutyPromptInfo.thresholdAmount
              // A missing threshold falls back to 1000000, and the comparison is inclusive: with
              // no threshold, an amount of exactly 1000000 counts as over it.
              val overThreshold = amount >= (thresholdAmount ?: 1000000L)
              activity.stampDutyView.updateStampDuty(overThreshold, stampDutyPromptInfo)
            }
          }
          activity.submit_btn.isEnabled = true
        }
        // Anchor the "repay all" row below whichever view is currently shown.
        val set = ConstraintSet()
        set.clone(activity.rootLayout)
        // The delayed transition has to begin before applyTo so that the constraint change below
        // is animated rather than applied at once.
        TransitionManager.beginDelayedTransition(activity.rootLayout)
        if (activity.stampDutyView.visibility == View.VISIBLE) {
          // In ConstraintSet, 3 is TOP and 4 is BOTTOM, so the top of the repay-all row is tied to
          // the bottom of the anchor view with a 12dp margin.
          set.connect(ViewIds.oc_repay_all_tv, 3, ViewIds.repayStampDutyView, 4, getDp(12))
        } else {
          set.connect(ViewIds.oc_repay_all_tv, 3, ViewIds.min_amount_warn_tv, 4, getDp(12))
        }
        set.applyTo(activity.rootLayout)
        // Reads the amount again from the input, which gives the same value as at the start of
        // this branch.
        val inputAmount = activity.getAmountInput().getLong()
        // The breakdown is recomputed only for JALREVO_CARD bills that have data; for other repay
        // types the labels keep their previous text.
        if (activity.loanProduct == "JALREVO_CARD" && activity.jalreVoCardBillData != null) {
          Logger2.log(activity.TAG, 3, UtilHelpers.concatLongAndString(inputAmount, "calculateRepayDetail >>> inputAmount="))
          var penalty = activity.jalreVoCardBillData?.unpaidPenalty ?: 0L
          var interest = activity.jalreVoCardBillData?.unpaidInterest ?: 0L
          var serviceFee = activity.jalreVoCardBillData?.unpaidServiceFee ?: 0L
          val principal = activity.jalreVoCardBillData?.unpaidPrincipal ?: 0L
          // Same split order as the credit-line branch: penalty, then interest, then service fee,
          // then principal, each capped by what remains.
          if (inputAmount < penalty) {
            penalty = inputAmount
          }
          val afterPenalty = inputAmount - penalty
          if (afterPenalty < interest) {
            interest = afterPenalty
          }
          val afterInterest = afterPenalty - interest
          if (afterInterest < serviceFee) {
            serviceFee = afterInterest
          }
          val afterServiceFee = afterInterest - serviceFee
          val principalPart = if (afterServiceFee >= principal) principal else afterServiceFee
          activity.principalTv.text = CommonUtils.formatAmount(principalPart, true)
          activity.penaltyTv.text = CommonUtils.formatAmount(penalty, true)
          activity.interestTv.text = CommonUtils.formatAmount(interest, true)
          activity.serviceFeeTv.text = CommonUtils.formatAmount(serviceFee, true)
        }
      }
    }
  }

  /**
   * Hands both values to the BinaryOperationDispatcher target and returns its result, which must
   * be a Pair or the cast throws.
   */
  override fun apply(
    t1: Any,
    t2: Any
  ): Any = (target as BinaryOperationDispatcher).invoke(t1, t2) as Pair<*, *>

  /**
   * Computes the value from the target activity, not from thisRef. It returns 1 only when
   * businessCode is longer than 8 characters and starts with "M010001" (case-sensitive):
   * "M0100012345" gives 1, while "M010001" (7 characters) or a null code gives 2.
   */
  override fun getValue(
    thisRef: InputAmountActivity,
    property: KProperty<*>
  ): Int {
    val activity = target as InputAmountActivity
    return if ((activity.businessCode?.length ?: 0) > 8) {
      val code = activity.businessCode
      if (code != null && code.startsWith("M010001", false)) 1 else 2
    } else {
      2
    }
  }

  /**
   * Kind 3 rechecks the location permission after a request, kind 14 reads a picked contact Uri,
   * and every other kind takes image-picker results for the feedback screen.
   */
  override fun onActivityResult(result: Any?) {
    when (kind) {
      3 -> {
        val list = ArrayList<String>()
        // Only the permission named by AppConfig is checked, so an empty list means it was
        // granted.
        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
          list.add(AppConfig.getLocationPermission())
        }
        val activity = target as LoanLocationRequestPermissionActivity
        // When granted, the permission screen closes and the result is reported.
        if (list.size == 0) {
          activity.finish()
          CommonUtils.reportData("RequestPermission",
              (GsonProvider.getInstance().gson as Gson).toJson(PermissionReportData(19)), null)
        } else {
          CommonUtils.reportData("RequestPermission",
              (GsonProvider.getInstance().gson as Gson).toJson(PermissionReportData(19)), null)
          val beans = ArrayList<CLNoPermissionBean>()
          // In this branch the configured permission is already known to be missing, so the single
          // location entry is always added and the dialog lists it.
          if (!PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION")
              || !PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            beans.add(CLNoPermissionBean(DrawableUtils.createIconDrawable(activity, IconResources.pay_Position, null,
                ColorRes2.ppColorTextPrimary, 24.0f, 0.0f), "Local Information"))
          }
          // The dialog's action is handled by LocationPermissionDialogListener, and its dismissal
          // goes to a DismissDispatcher of kind 27 for the same activity.
          val dialog = CLNoPermissionDialog(activity, beans)
          dialog.setListener(LocationPermissionDialogListener(activity))
          dialog.setOnDismissListener(DismissDispatcher(activity, 27))
          dialog.show()
        }
      }

      14 -> {
        // A null Uri ends handling without touching the contact rows.
        val uri = result as Uri?
        if (uri != null) {
          val activity = target as OcContactActivity
          // With no recorded contact index there is no row to fill, so the picked contact is
          // dropped.
          val contactIndex = activity.selectedContactIndex
          if (contactIndex != null) {
            val position = contactIndex.toInt()
            // Name and phone come from two separate queries. A query that fails, returns no row or
            // lacks the column gives null, so fillContact can receive null for either value.
            val name: String? = try {
              // The use block closes the cursor on every path, and a null cursor gives a null name
              // through the safe call.
              activity.contentResolver.query(uri, arrayOf("display_name"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                  val columnIndex = cursor.getColumnIndex("display_name")
                  if (columnIndex != -1) cursor.getString(columnIndex) else null
                } else {
                  null
                }
              }
            } catch (e: Exception) {
              e.printStackTrace()
              null
            }
            val phone: String? = try {
              activity.contentResolver.query(uri, arrayOf("data1"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                  val columnIndex = cursor.getColumnIndex("data1")
                  if (columnIndex != -1) cursor.getString(columnIndex) else null
                } else {
                  null
                }
              }
            } catch (e: Exception) {
              e.printStackTrace()
              null
            }
            // Fills the row that was selected before the picker opened, using whatever name and
            // phone were read.
            activity.fillContact(position, name, phone)
          }
        }
      }

      else -> {
        val activityResult = result as ActivityResult
        val activity = target as OcFeedbackActivity
        // Setting isFocusable to false clears any focus the edit text held, and turning both flags
        // back on keeps it focusable on the next touch.
        activity.feedbackEditText.isFocusable = false
        activity.feedbackEditText.isFocusableInTouchMode = true
        activity.feedbackEditText.isFocusable = true
        // A cancelled picker leaves the current selection untouched.
        if (activityResult.resultCode == Activity.RESULT_OK) {
          val list = ArrayList<LocalMedia>()
          list.addAll(PictureSelector.obtainSelectorList(activityResult.data))
          // Fill in missing image dimensions.
          for (media in list) {
            // Only images with a zero width or height are measured: an image entry with width 0
            // and height 800 is measured, while non-image media are left as they are.
            if (media.width != 0 && media.height != 0 || !PictureMimeType.isHasImage(media.mimeType)) {
              continue
            }
            val imageSize = MediaUtils.getImageSize(activity, media.path)
            media.width = imageSize.width
            media.height = imageSize.height
          }
          // The picker's list replaces the previous selection instead of adding to it, and the
          // adapter is then redrawn as a whole.
          val selectedList = activity.mSelectedImgAdapter.mData
          selectedList.clear()
          selectedList.addAll(list)
          activity.mSelectedImgAdapter.notifyDataSetChanged()
          // The count label uses the adapter's size after the replacement, so it matches what is
          // shown.
          activity.imageCountTv.text = activity.getString(ResourceIds.cs_max_screen,
              activity.mSelectedImgAdapter.mData.size)
        }
      }
    }
  }

  /**
   * When the advanced refund countdown finishes, the list is refreshed through the view model, and
   * a null view model makes this a no-op.
   */
  override fun onAdvancedCountDownEnd() {
    ((target as TransferToBankHomeFragment).viewModel as TransferToBankHomeViewModel?)?.refreshAdvancedRefund()
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // The tab at each position takes the title at the same index, so the fragment needs at least
    // as many titles as tabs.
    tab.text = (target as TransferToJalreVoHomeFragment).tabTitles[position]
  }

  /**
   * More than four filtered matches cap the dropdown at 270dp, and four or fewer use -2, which is
   * WRAP_CONTENT: 5 matches give 270dp and 3 matches fit their content. A null binding skips the
   * change.
   */
  override fun onDataChange() {
    val fragment = target as TransferToBankHomeAddJalreVoAccountFragment
    if (!fragment.adapter.filteredItems.isEmpty() && fragment.adapter.filteredItems.size > 4) {
      val binding = fragment.binding as SmFragmentAddJalrevoAccountBinding?
      if (binding != null) {
        binding.accountEt.dropDownHeight = getDp(270)
      }
    } else {
      val binding = fragment.binding as SmFragmentAddJalrevoAccountBinding?
      if (binding != null) {
        binding.accountEt.dropDownHeight = -2
      }
    }
  }

  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // Each kind maps to one list on one screen or view, and any kind not listed below falls
    // through to the stock list.
    when (kind) {
      1 -> {
        val activity = target as USSDTopUpHomeActivity
        // The tapped item must be numeric. It is formatted into the amount field, the field's
        // error is cleared with an empty string, and the list rebinds.
        val amount = (activity.amountAdapter.getItem(position) as Number).toLong()
        (activity.binding as QtActivityAirtimeUssdTopUpBinding?)?.etAmount?.setAmount(CommonUtils.formatAmount(amount))
        (activity.binding as QtActivityAirtimeUssdTopUpBinding?)?.etAmount?.setError("")
        activity.amountAdapter.notifyDataSetChanged()
      }

      4 -> {
        StatisticsUtil.getInstance().onEvent("PayshopHomepageRecently")
        val activity = target as PayShopHomeActivity
        // A null shop number is passed as an empty string.
        activity.queryMerchant(activity.pastShopAdapter.data[position].snNo.orEmpty(), true)
      }

      7 -> {
        val fragment = target as BankAccountBeneficiaryFragment
        StatisticsUtil.getInstance().trackClickEvent(ClickEvent("to_bank_all_beneficiaries_page_element_click")
            .add("module_name", fragment.moduleName).add("element_name", "History Bank"))
        // Result mode is checked before tagType, so in result mode even tagType 2 recipients are
        // returned to the caller instead of being routed.
        val bean = fragment.recipientAdapter.data[position]
        // In result mode the picked account goes back to the caller with RESULT_OK and the
        // screen closes.
        if (fragment.isForResult) {
          val intent = Intent()
          intent.putExtra("BANK_ACCOUNT_NUMBER", bean.recipientAccountNumber)
          if (!TextUtils.isEmpty(bean.recipientPhone)) {
            intent.putExtra("PHONE_NUMBER", bean.recipientPhone)
          }
          val info = BankInfo()
          info.bankCode = bean.recipientBankCode
          info.bankCardNo = bean.recipientAccountNumber
          info.bankUrl = bean.recipientHeadImage
          info.bankName = bean.recipientBankName
          info.mmo = if (bean.recipientType == 2) 0 else 1
          intent.putExtra("BANK_CARD_INFO", info)
          intent.putExtra("trans_amount", bean.amount)
          val activity = fragment.activity
          // A fragment without an activity sets no result and closes nothing.
          if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
          }
        } else if (bean.tagType == 2) {
          (fragment.viewModel as TransferToBankHomeViewModel?)?.handleAdvancedRefundRecipient(bean)
        } else {
          (fragment.viewModel as TransferToBankHomeViewModel?)?.selectRecipient(bean)
        }
      }

      8 -> {
        val fragment = target as BankAccountFavoriteFragment
        // Same routing as the beneficiary list, gated by extraData instead of isForResult, and
        // with no click event tracked.
        val bean = fragment.adapter.data[position]
        if (fragment.extraData) {
          val intent = Intent()
          intent.putExtra("BANK_ACCOUNT_NUMBER", bean.recipientAccountNumber)
          if (!TextUtils.isEmpty(bean.recipientPhone)) {
            intent.putExtra("PHONE_NUMBER", bean.recipientPhone)
          }
          val info = BankInfo()
          info.bankCode = bean.recipientBankCode
          info.bankCardNo = bean.recipientAccountNumber
          info.bankUrl = bean.recipientHeadImage
          info.bankName = bean.recipientBankName
          info.mmo = if (bean.recipientType == 2) 0 else 1
          intent.putExtra("BANK_CARD_INFO", info)
          intent.putExtra("trans_amount", bean.amount)
          val activity = fragment.activity
          if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
          }
        } else if (bean.tagType == 2) {
          (fragment.viewModel as TransferToBankHomeViewModel?)?.handleAdvancedRefundRecipient(bean)
        } else {
          (fragment.viewModel as TransferToBankHomeViewModel?)?.selectRecipient(bean)
        }
      }

      10 -> {
        val fragment = target as TransferToBankHomeBeneficiariesFragment
        // A null item skips both the routing and the click event; the event is tracked only after
        // a recipient was handled.
        val item = fragment.adapter.getItem(position)
        if (item != null) {
          if (item.tagType == 2) {
            (fragment.viewModel as TransferToBankHomeViewModel?)?.handleAdvancedRefundRecipient(item)
          } else {
            (fragment.viewModel as TransferToBankHomeViewModel?)?.selectRecipient(item)
          }
          StatisticsUtil.getInstance().trackClickEvent(ClickEvent("to_bank_page_element_click").add("user_type", fragment.userType)
              .add("module_name", "History Bank").add("element_name", "\u94f6\u884c\u5361"))
        }
      }

      11 -> {
        val fragment = target as TransferToBankHomeFavoriteFragment
        // Reads from the adapter's data by index, then routes tagType 2 to advanced refund
        // handling and all other recipients to selection.
        val bean = fragment.adapter.data[position]
        if (bean != null) {
          if (bean.tagType == 2) {
            (fragment.viewModel as TransferToBankHomeViewModel?)?.handleAdvancedRefundRecipient(bean)
          } else {
            (fragment.viewModel as TransferToBankHomeViewModel?)?.selectRecipient(bean)
          }
          StatisticsUtil.getInstance().trackClickEvent(ClickEvent("to_bank_page_element_click").add("user_type", fragment.userType)
              .add("module_name", "History Bank").add("element_name", "\u94f6\u884c\u5361"))
        }
      }

      22 -> {
        val filterAdapter = target as TransactionFilterPopAdapter
        val size = filterAdapter.data.size
        // Makes the filter single-select by marking only the tapped row: with three rows and
        // position 1, the flags become false, true, false.
        for (index in 0 until size) {
          filterAdapter.data[index].isSelected = index == position
          filterAdapter.notifyDataSetChanged()
        }
      }

      23 -> {
        // Clicks that CommonUtils counts as fast are ignored, so rapid taps do not change the
        // selection.
        if (!CommonUtils.isFastClick()) {
          val fragment = target as ScheduleTopUpEditTaskFragment
          fragment.amountAdapter?.setSelectedPosition(position)
          // With no adapter, both the selection and selectedAmountItem end up null.
          fragment.selectedAmountItem = fragment.amountAdapter?.getItem(position)
          StatisticsUtil.getInstance().onEvent("Schedule_Top_Up_Airtime_Modify_Page_Choose_Item")
        }
      }

      // Kinds 24 to 27 pass the click to the view's own handler together with the adapter, the
      // view and the position.
      24 -> SearchRecipientAccountToBankView.handleItemClick(target as SearchRecipientAccountToBankView, adapter, view, position)

      25 -> TransferDetailQuestionView.onQuestionItemClick(target as TransferDetailQuestionView, adapter, view, position)

      26 -> ModelPalmPrizeBanner.onPrizeItemClick(target as ModelPalmPrizeBanner, adapter, view, position)

      27 -> DailyFlashSalesView.handleItemClick(target as DailyFlashSalesView, adapter, view, position)

      else -> {
        // The tap is tracked with the tapped stock's name, but the link opened is the view's
        // stockCode; a null stockCode opens nothing.
        val resp = adapter.getItem(position) as QueryHotStockModuleResp
        StatisticsUtil.getInstance().trackClickEvent(ClickEvent("FinanceTab_USStock_Company_Click").add("stockName", resp.stockName))
        val link = (target as SavingStockView).stockCode
        if (link != null) {
          AppCommonUtils.openLink(link)
        }
      }
    }
  }

  /**
   * Submit is enabled only for a non-null pin of at least four characters: "123", an empty string
   * and null disable it, while "1234" enables it.
   */
  override fun onPinEntered(pin: String?) {
    val empty = TextUtils.isEmpty(pin)
    val activity = target as OcInviteActivity
    if (!empty && pin!!.length >= 4) {
      activity.getButtonSubmit().isEnabled = true
    } else {
      activity.getButtonSubmit().isEnabled = false
    }
  }

  /**
   * A null contact or phone passes null to setText; otherwise the phone is formatted before it is
   * shown.
   */
  override fun onSelected(info: AddFromContactListResp?) {
    (target as TransferToJalreVoAddMobileAccountFragment).searchBinding?.phoneAccountInput?.setText(
        info?.recipientPhone?.let { CommonUtils.formatPhone(it) })
  }

  /**
   * Shows or hides the target activity's loading dialog according to show.
   */
  override fun onShowLoading(show: Boolean) = (target as TopupResultActivityV2).showLoadingDialog(show)

  override fun onTypeSelected(billType: BillType) {
    val activity = target as OcRepaidListActivity
    // The type becomes the list's status filter and the list reloads from the first page; the
    // dialog is closed afterwards.
    activity.onBillTypeSelected(billType)
    // The dialog is closed only after the selected type has been handed on.
    activity.billTypeDialog?.dismiss()
  }

  /**
   * Saves the target Bitmap as a QR code image under a "share" folder inside the app's external
   * pictures directory, creating the folder when it is absent, and then shares it.
   */
  override fun subscribe(emitter: ObservableEmitter<String>) {
    val cacheDir = File(
        BaseApplication.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "share")
    if (!cacheDir.exists()) {
      cacheDir.mkdirs()
    }
    // Uses the fully qualified util.CommonUtils, which is a different class from the imported
    // app.util.CommonUtils used elsewhere in this file.
    val imagePath = util.CommonUtils.saveQrCodeImage(target as Bitmap, cacheDir)
    // A failed save leaves nothing to share; the subscriber gets the failure instead.
    if (imagePath == null) {
      emitter.onError(java.io.IOException("QR code image not saved"))
      return
    }
    // Sharing starts before anything is emitted, so the subscriber receives the path only after
    // the share call and then completes.
    CommonUtils.shareFile(BaseApplication.getContext(), imagePath)
    emitter.onNext(imagePath)
    emitter.onComplete()
  }
}
