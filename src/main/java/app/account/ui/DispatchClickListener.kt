/*
 * Turns one click listener class into many screen-specific handlers: each instance holds a target
 * object and a case index, and onClick casts the target to the type that index selects and runs
 * that screen's action. The actions include validating and submitting input, opening routes
 * through ARouter, showing tip or fee dialogs, re-sending detail requests through
 * AppToolkit.runRequest into a view model's live data, and finishing or backing out of activities.
 * Indexes 0 through 28 each name one type, and any other index falls to the SetNewPinV2Activity
 * branch. The index and target must be paired at construction, since a mismatched target fails its
 * cast when the click arrives.
 */
package app.account.ui

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.account.presenter.ResetPinPresenter
import app.account.presenter.VerifyRealNamePresenter
import app.callback3.RemindTimeViewHandler
import app.event.EventPoster
import app.home.fetch.CashInOrderDetailRequest
import app.home.fetch.QueryBuyEarlyRefundOrderDetail
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.ui.listeners.MultiTypeListener
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import account.api.coroutine.AddUserExtraActionCall
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq
import com.galviza.jalrevo.account.kotlin.ui.activity.ResetPinVerificationActivity
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification5Fragment
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity
import com.galviza.jalrevo.account.ui.activity.AskEnableTouchIdActivity
import com.galviza.jalrevo.account.ui.activity.EditUserNameActivity
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.activity.KycUploadPhotoGuideActivity
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3EntryActivity
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.account.ui.activity.ResetPinActivity
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity
import com.galviza.jalrevo.account.ui.activity.SetTouchIdV2Activity
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.dialog.PaymentFeeDetailDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1
import com.galviza.jalrevo.core.viewmodel.ModelFreeFeeItem
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.TipsDialog
import com.galviza.jalrevo.ui.activity.bankcard.AddCardCompleteActivity
import com.galviza.jalrevo.ui.activity.bankcard.BankAccountDetailActivity
import com.galviza.jalrevo.ui.activity.bankcard.BankCardDetailActivity
import com.galviza.jalrevo.ui.activity.detail.BuyEarlyRefundDetailActivity
import com.galviza.jalrevo.ui.activity.detail.CommissionDetailActivity
import com.galviza.jalrevo.ui.activity.detail.DisbursementOrderDetailActivity
import com.galviza.jalrevo.ui.activity.detail.InterBankCashInOrderDetailActivity
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.viewmodule.BuyEarlyRefundDetailViewModel
import com.galviza.jalrevo.viewmodule.InterBankCashInOrderDetailViewModel
import login2.OtpVerifyPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Both fields are fixed at construction; caseIndex alone picks the branch, and target must be an
 * instance of the type that branch casts to.
 */
class DispatchClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {

  /**
   * The clicked view is nullable; most branches ignore it, cases 4 and 13 pass it on unchanged,
   * and case 14 needs it to read the view id.
   */
  override fun onClick(view: View?) {
    when (caseIndex) {
      0 -> {
        (target as ResetPinVerification5Fragment).run {
          // With no ID rule info loaded, the click does nothing at all.
          val info = userValidIdInfo
          if (info != null) {
            // The entered ID number must match info.rule; on a mismatch the field shows
            // info.caseMsg and no request is sent.
            if (!RegexUtils.isMatch(info.rule, binding?.inputIdNo?.getEditText())) {
              binding?.inputIdNo?.setError(info.caseMsg)
            } else {
              (activity as ResetPinVerificationActivity).submitResetPinVerify(ResetPinVerificationReq().apply {
                verificationValue = binding?.inputIdNo?.getEditText().toString()
                verification = "ID"
              })
            }
          }
        }
      }
      1 -> {
        (target as AddCardCompleteActivity).run {
          // The event is posted to the default EventBus before finish(), so subscribers hear about
          // it while this activity is still closing.
          EventBus.getDefault().post(
            MessageEvent(
              275
            )
          )
          finish()
        }
      }

      2 -> {
        (target as BankAccountDetailActivity).run {
          // ARouter's navigation with an activity and a request code starts the route for a
          // result, so the outcome comes back to this activity with request code 100.
          ARouter.getInstance().build("/account/authentication").navigation(
            this,
            100
          )
        }
      }

      // Same authentication launch as the bank account case, here for the bank card detail screen.
      3 -> {
        (target as BankCardDetailActivity).run {
          ARouter.getInstance().build("/account/authentication").navigation(
            this,
            100
          )
        }
      }

      // Only forwards the click to countryCodeClickListener; when that listener is null nothing
      // happens.
      4 -> (target as MobileNumberInputV4View).run {
        countryCodeClickListener?.onClick(view)
      }

      5 -> {
        (target as ModelApplyOkCard).run {
          val info = preCreditInfo
          // Without pre-credit info, the card stays visible and showing is left unchanged.
          // Hiding happens only when info exists.
          if (info == null) {
            EventPoster.navigate("/credit_score/oc_main_activity")
          } else {
            // A white type of 2 opens the lite apply route with the pre-credit amount and discount
            // amount as long extras; any other type opens the main route.
            if (info.okCardWhiteType == 2) {
              ARouter.getInstance()
                .build("/credit_score/oc_apply_lite_activity")
                .withLong(
                  "extra_data_1",
                  info.okCardPreCreditAmount
                )
                .withLong(
                  "extra_data_2",
                  info.okCardPreCreditDiscountAmount
                )
                .navigation()
            } else {
              EventPoster.navigate("/credit_score/oc_main_activity")
            }
            // Both routes with info present end here, hiding the card and setting showing to true.
            setVisibleOrGone(false)
            showing = true
          }
        }
      }

      6 -> {
        // When isRapidClick reports a repeated tap, the whole click is dropped, tracking included.
        if (!CommonUtils.isRapidClick()) {
          (target as ModelAvailableCouponItem).run {
            // 如果有优惠券，则展示UI
            val coupons = couponItems
            // Cached coupons open the list at once. A null or empty list starts a query instead,
            // with no follow-up step (as after a claim). Tracking fires in both cases.
            if (coupons != null && !coupons.isEmpty()) {
              showCouponListDialog()
            } else {
              queryCoupons {}
            }
            // The tracked click carries transType as its element_name.
            StatisticsUtil.getInstance().trackClickEvent(
              ClickEvent("PPay_Biller_Btn_Coupon").add(
                "element_name", transType
              )
            )
          }
        }
      }

      7 -> {
        (target as ModelCouponItem).run {
          // TextUtils.isEmpty treats null and "" alike, so no dialog opens unless there is tip
          // text to show.
          if (!TextUtils.isEmpty(tipsText)) {
            val dialog = TipsDialog(context, Layout2.cv_tips_dialog)
            dialog.setMessage(tipsText.toString())
            dialog.setButtonText(null)
            dialog.setMessageGravity(Gravity.CENTER)
            dialog.show()
          }
        }
      }

      8 -> {
        (target as ModelDiscountItem).run {
          // Unlike the coupon and free-fee items, this dialog opens on every click with a fixed
          // resource string and no emptiness check.
          val tipsText = context.getString(ResourceIds.core_amount_used_tips)
          val dialog = TipsDialog(context, Layout2.cv_tips_dialog)

          dialog.setMessage(tipsText)
          dialog.setButtonText(null)
          dialog.setMessageGravity(Gravity.CENTER)
          dialog.show()
        }
      }

      9 -> (target as ModelEnterPhoneNumber1).run {
        // Clears whatever phone number was typed.
        phoneNumberInput.setText("")
      }

      10 -> {
        (target as ModelFreeFeeItem).run {
          if (!TextUtils.isEmpty(tipsText)) {
            val dialog = TipsDialog(context, Layout2.cv_tips_dialog)
            dialog.setMessage(tipsText.toString())
            dialog.setButtonText(null)
            dialog.setMessageGravity(Gravity.CENTER)
            dialog.show()
          }
        }
      }

      11 -> {
        (target as ModelItemFee).run {
          // Fee details take priority: when feeDetails is non-null the fee dialog opens and
          // tipsText is ignored; with neither present the click does nothing.
          when {
            feeDetails != null -> {
              // The fee dialog is shown first and then given the details through update.
              val feeDetailDialog = PaymentFeeDetailDialog(context)
              feeDetailDialog.show()
              feeDetailDialog.update(feeDetails)
            }
            !TextUtils.isEmpty(tipsText) -> {
              val dialog = TipsDialog(context, Layout2.cv_tips_dialog)
              dialog.setMessage(tipsText.toString())
              dialog.setButtonText(null)
              // This tip dialog takes its gravity from the item's messageGravity, where the other
              // tip dialogs centre their text.
              dialog.setMessageGravity(messageGravity)
              dialog.show()
            }
          }
        }
      }

      12 -> (target as ModelUsePointsWithSwitch).run {
        // The message joins the exchange-rate text, formatted with exchangeRate and the app
        // currency symbol, a newline, and the same used-amount tip that case 8 shows.
        val message =
          context.getString(ResourceIds.core_msg_points_exchange_rate, exchangeRate.toString(),
              BaseApplication.getCurrencySymbol()
          ) + "\n" + context.getString(
              ResourceIds.core_amount_used_tips
          )
        val dialog = TipsDialog(context, Layout2.cv_tips_dialog)
        dialog.setMessage(message)
        dialog.setButtonText(null)
        dialog.setMessageGravity(Gravity.CENTER)
        dialog.show()
      }

      13 -> (target as ReportTransactionItem).run {
        clickListener?.onClick(view)
      }

      // The branch is picked by the clicked view's id; the !! on the first check makes view
      // non-null for the later checks, and an id matching none of the four does nothing.
      14 -> (target as RemindTimeViewHandler).run {
        when {
          // The period field opens the picker with model 1 selected.
          view!!.id == ViewIds.cltr_remind_period_tv -> {
            timeSelectDialog?.show()
            timeSelectDialog?.setModelSelected(1)
          }

          view.id == ViewIds.cltr_remind_time_tv -> {
            timeSelectDialog?.show()
            // The time field picks its model from displayText: "Every Week" gives 2, "Every Day"
            // gives 4, and any other text gives 3, so "Every Day" opens the picker with model 4
            // before updateSelectItem refreshes the list.
            when {
              "Every Week" == displayText -> timeSelectDialog?.setModelSelected(2)
              "Every Day" == displayText -> timeSelectDialog?.setModelSelected(4)
              else -> timeSelectDialog?.setModelSelected(3)
            }
            timeSelectDialog?.updateSelectItem()
          }

          // Airtime is option 0 and bundle is option 1; each applies the choice locally with
          // selectOption and then reports the same number to callBack, if one is set.
          view.id == ViewIds.clt_airtime_check_iv -> {
            selectOption(0)
            callBack?.onSelectBillType(0)
          }

          view.id == ViewIds.clt_bundle_check_iv -> {
            selectOption(1)
            callBack?.onSelectBillType(1)
          }
        }
      }

      15 -> {
        (target as BuyEarlyRefundDetailActivity).run {
          val model = viewModel as BuyEarlyRefundDetailViewModel
          // Re-sends the early refund detail query, with an empty string when orderId is null; the
          // response is delivered to earlyRefundDetailLiveData.
          AppToolkit.runRequest(model, QueryBuyEarlyRefundOrderDetail(orderId.orEmpty(), null), model.earlyRefundDetailLiveData, 0L, false, false, 28)
        }
      }

      16 -> {
        (target as CommissionDetailActivity).run {
          // Only a secondaryText of exactly "24" opens the merchant order detail, passing
          // tertiaryText as orderId; any other value makes the click do nothing.
          if ("24" == secondaryText) {
            ARouter.getInstance().build("/main/merchant_order_detail")
              .withString("orderId", tertiaryText)
              .navigation()
          }
        }
      }

      17 -> {
        (target as DisbursementOrderDetailActivity).run {
          // Runs the activity's own order detail query again for the current orderId.
          queryOrderDetail(orderId)
        }
      }

      18 -> {
        (target as InterBankCashInOrderDetailActivity).run {
          val model = viewModel as InterBankCashInOrderDetailViewModel
          // Re-sends the cash-in detail request built from orderId and transferType, with the
          // result going to cashInOrderDetailLiveData and the same trailing arguments as the other
          // runRequest calls.
          AppToolkit.runRequest(
              model,
              CashInOrderDetailRequest(orderId, transferType, null),
              model.cashInOrderDetailLiveData,
              0L,
              false,
              false,
              28
          )
        }
      }

      19 -> {
        (target as RefundStatementDetailActivity).run {
          handleRefundDetail()
        }
      }

      20 -> (target as OtpVerifyPresenter).run {
        sendOtp()
      }

      21 -> (target as AddUserExtraInfoResultActivity).run {
        val model = viewModel as JalreVoLevelViewModel
        // Sends AddUserExtraActionCall with "0" and null, and its result arrives in the view
        // model's limitInfo.
        AppToolkit.runRequest(
            model,
            AddUserExtraActionCall(
                "0",
                null
            ),
            model.limitInfo,
            0L,
            false,
            false,
            28
        )
      }

      22 -> {
        (target as AskEnableTouchIdActivity).run {
          // The "extra_data" string from the intent that started this screen is copied into the
          // SetTouchIdV2Activity intent; without a starting intent the extra is simply left out.
          val intent = Intent(this, SetTouchIdV2Activity::class.java)
          getIntent()?.let { intent.putExtra("extra_data", it.getStringExtra("extra_data")) }
          // The launch result is handled by a MultiTypeListener bound to this activity with case
          // 16.
          startActivityLauncher.launch(intent, MultiTypeListener(this, 16))
        }
      }

      23 -> {
        (target as EditUserNameActivity).run {
          // The test is true for both a null and an empty rule list (null != false holds), so the
          // click fetches the name rules instead of submitting; with rules present, submission
          // still needs validateInputs to pass.
          if (regularRules?.isEmpty() != false) {
            (presenter as VerifyRealNamePresenter).getRegularRule(true)
          } else if (validateInputs()) {
            val changeUserInfoReq = ChangeUserInfoReq().apply {
              // Each missing name view contributes an empty string rather than null.
              firstName = firstNameView?.getEditText() ?: ""
              middleName = middleNameView?.getEditText() ?: ""
              lastName = lastNameView?.getEditText() ?: ""
            }
            (presenter as VerifyRealNamePresenter).changeName(changeUserInfoReq)
          }
        }
      }

      24 -> (target as IdentityVerificationActivity).run {
        onBackPressed()
      }

      25 -> (target as KycUploadPhotoGuideActivity).run {
        finish()
      }

      26 -> (target as JalreVoLevelUpTier3EntryActivity).run {
        finish()
      }

      27 -> (target as PinSafeWithPatternActivity).run {
        showSafePinFragment(false)
      }

      // The presenter cast is nullable, so with no presenter the security flow request is skipped.
      28 -> (target as ResetPinActivity).run {
        (presenter as ResetPinPresenter?)?.getSecurityFlow(mobileNumber)
      }

      else -> (target as SetNewPinV2Activity).run {
        // Any index outside 0 to 28 lands here; the soft keyboard is hidden before the PIN read
        // from pinView1 is submitted.
        KeyboardUtils.hideSoftInput(this)
        submitNewPin(SetNewPinV2Activity.getPinText(binding?.pinView1))
      }
    }
  }
}
