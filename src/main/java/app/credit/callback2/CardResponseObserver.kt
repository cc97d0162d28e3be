/*
 * Delivers the result of one network request to one of nine screens, with the integer passed
 * alongside an untyped target choosing the screen. Each callback branches on kind and casts target
 * to the class that kind expects, so a mismatched pair throws ClassCastException at the first
 * cast. onSubscribe hands the RxJava Disposable to that screen. The request then ends in
 * onFailure, which hides the screen's loading dialog and toasts the message, or in onSuccess,
 * which casts the response to the type for that kind and fills views or navigates. Any kind
 * outside 0 to 7 is treated as the settings screen.
 */
package app.credit.callback2

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.other.OcInstallmentRepayExtensionBean
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.OcBillInsRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.OcOrderDetailResp
import com.galviza.jalrevo.credit.bean.resp.QueryOneLoopInfoNetworkItem
import com.galviza.jalrevo.credit.bean.resp.QueryOneLoopInfoResp
import com.galviza.jalrevo.credit.bean.rsp.OcOfflineInstallmentBillResp
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOfflineInstallmentDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOtpVerifyActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcPromotionActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcSettingActivity
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.main.export.bean.rsp.MerchantDisburseOrderDetailRsp
import com.galviza.jalrevo.util.ToastUtils

import app.resources9.ResourceIds as CoreResourceIds
import app.resources9.ViewIds as CoreViewIds
import app.resources7.ResourceIds
import app.event.EventPoster
import app.remoteconfig.ImageTransitionOptions
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import app.orderresult.getOrderStatusIconByDes
import app.util.CommonUtils
import app.util.HandlerWrapper

import io.reactivex.disposables.Disposable

/**
 * Shared response observer for the OK card screens; [kind] selects which screen [target] is.
 */
class CardResponseObserver(val target: Any, val kind: Int):BaseObserver<Any?>() {
  /**
   * Every branch except kind 2 hides its screen's loading dialog before showing the toast. Kinds
   * 1, 2 and 6 use the long toast and the others use the short one. Kind 2 touches no dialog
   * because its target is not the activity.
   */
  override fun onFailure(message:String?) {
    when(kind){
      0 -> {
        (target as OcMediaActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
      1 -> {
        (target as OcOfflineInstallmentDetailActivity).showLoadingDialog(false)
        ToastUtils.showLong(message)
      }
      2 -> {
        ToastUtils.showLong(message)
      }
      3 -> {
        (target as OcOtpVerifyActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
      4 -> {
        (target as OcPromotionActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
      5 -> {
        (target as OcRepayOrderDetailActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
      6 -> {
        (target as OcRepayOrderDetailInJalreVoActivity).showLoadingDialog(false)
        ToastUtils.showLong(message)
      }
      7 -> {
        (target as OcRepayResultActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
      else -> {
        (target as OcSettingActivity).showLoadingDialog(false)
        ToastUtils.showShort(message)
      }
    }

  }
  /**
   * Each branch casts resp to the response type for its kind. A null or unsuccessful response
   * usually ends in a toast of respMsg, which is null when resp itself is null. Kind 5 instead
   * shows a fixed text for a null response, and kind 7 stays silent unless the response is an
   * explicit failure.
   */
  override fun onSuccess(resp:Any?) {
    when(kind){
      0 -> {
        // The nullable cast accepts a null response, which then falls to the else branch and
        // toasts a null message.
        val response = resp as CLInitResp?
        (target as OcMediaActivity).showLoadingDialog(false)
        if (null != response && response.isSuccess) {
          // The server's applyId is stored on applyData before submitNext runs. If applyData is
          // null, the ?. skips the store but submitNext still runs.
          target.applyData?.applyId =  response.data?.applyId
          target.submitNext()
        } else {
          ToastUtils.showShort(response?.respMsg)
        }
      }
      1 -> {
        // The cast result shadows the parameter. This branch goes ahead only on success with
        // non-null data.
        val resp = resp as OcOfflineInstallmentBillResp?
        (target as OcOfflineInstallmentDetailActivity).showLoadingDialog(false)
        if (null != resp && resp.isSuccess && resp.data != null) {
          // billData is set first because every view below reads it back through target.billData.
          // The progress bar uses installmentAmount as its max and paidAmount as its progress,
          // both converted to Int. For example, 5000 paid of 12000 fills about 42 percent.
          target.billData = resp.data
          (target.titleBar as PpTitleBar).setTitle(target.billData?.bizDesc)
          (target.installmentTermView as TextView).text = target.getString(ResourceIds.cs_pay_in,target.billData?.installmentTerm?:0)
          (target.unpaidAmountView as TextView).text = CommonUtils.formatCurrency(target.billData?.unpaidAmount?:0L,true)
          (target.installmentAmountView as TextView).text = CommonUtils.formatCurrency(target.billData?.installmentAmount?:0L,true)
          (target.serviceFeeView as TextView).text = CommonUtils.formatCurrency(target.billData?.installmentServiceFee?:0L,true)
          (target.paidAmountView as TextView).text = target.getString(ResourceIds.cs_paid_off,CommonUtils.formatCurrency(target.billData?.paidAmount?:0L,true))
          (target.remainingView as TextView).text = target.getString(ResourceIds.cs_remain,CommonUtils.formatCurrency(target.billData?.unpaidAmount?:0L,true))
          (target.progressBar as ProgressBar).max = (target.billData?.installmentAmount?:0L).toInt()
          (target.progressBar as ProgressBar).progress = (target.billData?.paidAmount?:0L).toInt()
          // The payment area shows only while some amount is unpaid. A null unpaidAmount counts as
          // 0 and hides it.
          if((target.billData?.unpaidAmount?:0L)>0L){
            (target.paymentLayout as View).visibility = View.VISIBLE
          }else{
            (target.paymentLayout as View).visibility = View.GONE
          }
          // The list is cleared on every successful load, so a reload replaces the old rows
          // instead of appending to them. Null entries in the plan list are dropped, and a null or
          // empty plan list leaves the list empty.
          target.installments.clear()
          if (!target.billData?.installmentRepaymentPlanPOList.isNullOrEmpty()){
            target.billData?.installmentRepaymentPlanPOList?.let { target.installments.addAll(it.filterNotNull()) }
          }
          // The adapter is notified even when the list stays empty, so rows from an earlier load
          // disappear.
          target.adapter.notifyDataSetChanged()
        } else {
          ToastUtils.showLong(resp?.respMsg)
        }
      }
      2 -> {
        val result = resp as QueryOneLoopInfoResp
        if (result.isSuccess) {
          // For kind 2 the target is the screen's info presenter (an ImageTransitionOptions), not an
          // activity. The screen is reached through its target, and its click handler's activity
          // is what gets updated.
          val loader = target as ImageTransitionOptions
          val self =  loader.target as OcOneLoopActivity
          // The response is stored on the screen before the lookups below, which read queryBean
          // back through the presenter's activity.
          self.queryBean = result
          val helper = self.presenter
          val activity = helper.activity
          val networkList = activity.queryBean?.data?.networkList
          if (!networkList.isNullOrEmpty()) {
            // The operator list fills the phone input. The presenter is passed as the item click
            // listener, so it must implement OnOperatorItemClickListener or this cast throws.
            activity.phoneNumInput.initModelMobileInputLayout<QueryOneLoopInfoNetworkItem>(
              activity, networkList.toMutableList(),
              helper as OnOperatorItemClickListener<QueryOneLoopInfoNetworkItem?>,
              BaseApplication.getCountryLocale(), null, null, null, activity.isDarkMode()
            )
            // The selected operator is the first item whose itemName equals the response's
            // networkName.
            var selectItem: QueryOneLoopInfoNetworkItem? = null
            for (item in networkList) {
              if (activity.queryBean?.data?.networkName == item.itemName) {
                selectItem = item
                break
              }
            }
            if (null != selectItem) {
              // phoneNumber receives the operator's itemName, and the input's selection is kept in
              // step with it.
              activity.phoneNumber = selectItem.itemName
              activity.phoneNumInput.updateSelectItem(selectItem)
            } else {
              // When no name matches, for example because networkName is null, the first entry is
              // chosen. The non-empty check above guarantees that entry exists.
              val firstItem = networkList[0]
              activity.phoneNumber = firstItem.itemName
              activity.phoneNumInput.updateSelectItem(firstItem)
            }
          }
          // The one-time code is sent on every successful response, even when the network list is
          // empty and the input was not set up.
          ImageTransitionOptions.sendOneLoopOtp((loader.target as OcOneLoopActivity).infoPresenter)
        } else {
          // A failed lookup shows only the toast, and no one-time code is sent.
          ToastUtils.showLong(result.respMsg as CharSequence)
        }
      }
      3 -> {
        // The code check needs only isSuccess. On success submitNext moves on, and on failure the
        // long toast shows respMsg.
        val response = resp as CommonResult?
        (target as OcOtpVerifyActivity).showLoadingDialog(false)
        if (null != response && response.isSuccess) {
          target.submitNext()
        } else {
          ToastUtils.showLong(response?.respMsg)
        }
      }
      4 -> {
        val response = resp as OkCardMainPageRsp?
        (target as OcPromotionActivity).showLoadingDialog(false)
        if (null != response && response.isSuccess) {
          // On success the protocol screen opens by its ARouter path with PROMOTION as the entry
          // point. This screen then finishes, so Back does not return to it.
          ARouter.getInstance().build("/credit_score/oc_protocol_activity")
            .withString("oc_apply_enter_point", "PROMOTION").navigation()
          target.finish()
        } else {
          ToastUtils.showShort(response?.respMsg)
        }
      }
      5 -> {
        val resp = resp as OcOrderDetailResp?
        (target as OcRepayOrderDetailActivity).showLoadingDialog(false)
        // A null response shows a fixed text instead of respMsg.
        if (null == resp) {
          ToastUtils.showShort("failed")
        } else {
          if (resp.isSuccess && resp.data != null) {
            // The whole response is kept on the screen as orderDetail before its data fills the
            // views.
            target.orderDetail = resp
            resp.data?.let {
              // An empty bizDesc leaves both the title and the tip text unchanged.
              if (!TextUtils.isEmpty(it.bizDesc)) {
                target.billDetailTitle.titleText.text = it.bizDesc
                target.repayTipModel.contentText.text = it.bizDesc
              }
              // Without a payTypeName the payment row is hidden rather than left blank.
              if (!TextUtils.isEmpty(it.payTypeName)) {
                val payModeDes = it.payTypeName
                target.borrowModel.contentText.text = payModeDes
                target.borrowModel.imageIv.setImageResource(DrawableIds.cv_jalrevo_logo_small)
              } else {
                target.borrowModel.visibility = View.GONE
              }
              (target.backView as TextView).text =
                target.getString(CoreResourceIds.core_transaction_date, CommonUtils.formatDate(it.createTime))
              (target.repayButtonView as TextView).text =
                target.getString(CoreResourceIds.core_post_date, CommonUtils.formatDate(it.updateTime))
              (target.footerView as TextView).text =
                target.getString(CoreResourceIds.core_reference_no, target.orderNo)
              (target.repayTipTitleView as TextView).text =
                target.getString(ResourceIds.cs_oc_jalrevo_order_no, it.reference)
              (target.repayTipTitleView as TextView).visibility = View.VISIBLE
              // The principal row shows only for a positive principal. A null principal counts as
              // 0 and hides the row.
              if ((it.principal ?: 0L) > 0L) {
                target.amountList.principalItem.titleText
                  .setText(target.getString(ResourceIds.cs_oc_principal_title))
                target.amountList.principalItem.contentText
                  .setText(CommonUtils.formatCurrency(it.principal?:0L, false))
                target.amountList.principalItem.visibility = View.VISIBLE
              } else {
                target.amountList.principalItem.visibility = View.GONE
              }
              // The penalty and extension rows appear together only for operationType 12, and a
              // null fee shows as zero. Every other type hides both rows.
              if (it.operationType == 12) {
                target.amountList.penaltyItem.titleText
                  .setText(target.getString(ResourceIds.cs_oc_penalty_fee))
                target.amountList.penaltyItem.contentText
                  .setText(CommonUtils.formatCurrency(it.penalty ?: 0L, false))
                target.amountList.penaltyItem.visibility = View.VISIBLE

                target.amountList.extensionItem.titleText
                  .setText(target.getString(ResourceIds.cs_oc_extension_fee))
                target.amountList.extensionItem.contentText
                  .setText(CommonUtils.formatCurrency(it.extensionServiceFee ?: 0L, false))
                target.amountList.extensionItem.visibility = View.VISIBLE
              } else {
                target.amountList.penaltyItem.visibility = View.GONE
                target.amountList.extensionItem.visibility = View.GONE
              }
              // For operationType 16 the term line gets its text and the detail title is shown.
              // For any other type the title is hidden.
              if (it.operationType == 16) {
                (target.dueDateView as TextView).text =
                  target.getString(ResourceIds.cs_order_detail_pay_in, it.installmentTerm)
                target.billDetailTitleView.visibility = View.VISIBLE
              } else {
                target.billDetailTitleView.visibility = View.GONE
              }

              // The header amount comes from the order amount through formatAmount. The amount and
              // total rows use amountInfo's amount and transAmount through formatCurrency, with
              // null read as 0.
              target.billDetailTitle.tradeAmountText.text = CommonUtils.formatAmount(it.amount)
              target.amountList.amount.visibility = View.VISIBLE
              target.amountList.amount.contentText.text =
                CommonUtils.formatCurrency(it.amountInfo?.amount ?: 0L, false)
              target.amountList.total.contentText.text =
                CommonUtils.formatCurrency(it.amountInfo?.transAmount ?: 0L, false)
              // The coupon row is made visible only for a positive coupon, which is shown with a
              // leading minus. With no coupon the row's visibility is left as it was.
              if ((it.amountInfo?.couponAmount ?: 0L) > 0L) {
                target.amountList.coupon.contentText.text =
                  "-" + CommonUtils.formatCurrency(it.amountInfo?.couponAmount ?: 0L, false)
                target.amountList.coupon.visibility = View.VISIBLE
              }

              target.billDetailTitle.tradeAmountText.text = CommonUtils.formatAmount(it.amount)
              // Statuses 1 and 6 map to the completed text and 2 and 7 to failed. Anything else,
              // including a missing status read as -1, maps to pending.
              var billStatusDesc: String? = null
              val statusCode: Int = it.status ?: -1
              // The header divider is hidden whatever the status.
              target.billDetailTitle.divider.visibility = View.GONE
              when (statusCode) {
                1 -> {
                  billStatusDesc =
                    target.getString(CoreResourceIds.core_completed)
                }
                2 -> {
                  billStatusDesc =
                    target.getString(CoreResourceIds.core_failed)
                }
                6 -> {
                  billStatusDesc =
                    target.getString(CoreResourceIds.core_completed)
                }
                7 -> {
                  billStatusDesc =
                    target.getString(CoreResourceIds.core_failed)
                }
                else -> {
                  billStatusDesc =
                    target.getString(CoreResourceIds.core_pending)
                }
              }
              val orderStatus: Int = it.status ?: -1
              val tradeStateTv = target.billDetailTitle.tradeStateText
              // In the header, statuses 1, 3 and 6 show completed along with the repay button.
              // Status 3 therefore reads pending in the mapping above but completed here.
              when (orderStatus) {
                1, 3, 6 -> {
                  tradeStateTv.setTextColor(Color.WHITE)
                  tradeStateTv.setText(CoreResourceIds.core_completed)
                  target.repayButtonView.visibility = View.VISIBLE
                  target.getString(CoreResourceIds.core_completed)
                }
                // Statuses 2 and 7 show failed. They collapse the amount details, hide the payment
                // and tip rows, and show the button and, if present, the contact area.
                2, 7 -> {
                  tradeStateTv.setTextColor(Color.WHITE)
                  tradeStateTv.setText(CoreResourceIds.core_failed)
                  target.amountList.hideDetails()
                  target.borrowModel.hide()
                  target.repayTipModel.hide()
                  target.repayButtonView.visibility = View.VISIBLE
                  target.contactServiceArea?.visibility = View.VISIBLE
                  target.getString(CoreResourceIds.core_failed)
                }
                else -> {
                  // Any other status, including -1, shows pending and hides the lhtidp_root view.
                  target.billDetailTitle.tradeStateText.setTextColor(Color.WHITE)
                  tradeStateTv.setText(CoreResourceIds.core_pending)
                  target.findViewById<View>(CoreViewIds.lhtidp_root).visibility =
                    View.GONE
                  target.getString(CoreResourceIds.core_pending)
                }
              }
              // The flexi bills layout, if present, shows only when operationType is 4 and
              // accountType is 6 together.
              target.flexiBillsLayout?.let { layout ->
                layout.visibility = if (it.operationType == 4 && it.accountType == 6) {
                  View.VISIBLE
                } else {
                  View.GONE
                }
              }
            }
          } else {
            ToastUtils.showShort(resp.respMsg)
          }
        }
      }
      6 -> {
        // The data is typed only by the cast below, so it must be a
        // MerchantDisburseOrderDetailRsp.
        val result = resp as CommonBeanResult<*>?
        (target as OcRepayOrderDetailInJalreVoActivity).showLoadingDialog(false)
        if (null != result && result.isSuccess) {
          val orderDetail = result.data as MerchantDisburseOrderDetailRsp?
          if (null == orderDetail) return
          val context = target
          // Both containers are emptied before they are rebuilt, so a repeated response does not
          // duplicate rows.
          target.itemContainer.removeAllViews()
          target.detailContainer.removeAllViews()
          // The status icon is looked up from the status description text, while the status text
          // below comes from the numeric orderStatus.
          target.headerModel.setStatusLogo(
            OrderResultHeaderModel.getOrderStatusIconByDes(
              context, orderDetail.orderStatusDesc
            )
          )
          target.headerModel.setTitle(
            context.getString(
              ResourceIds.cs_bill_detail_transfer_from_s_short,
              orderDetail.merchantName
            )
          )
          // orderAmount is converted to Long before it is formatted.
          target.headerModel.setAmount(CommonUtils.formatCurrency(orderDetail.orderAmount.toLong(), false))
          target.headerModel.setLogoResource(DrawableIds.cv_ok_card_icon)
          target.headerModel.setStatusText(context.getStatusText(orderDetail.orderStatus))
          // The status arrow is hidden and its layout disabled, so the header row takes no taps.
          target.headerModel.orderStatusArrow.visibility = View.GONE
          target.headerModel.orderStatusLayout.isEnabled = false
          val receiptTransactionType =
            context.getString(CoreResourceIds.core_receipt_transaction_type)
          // Three detail rows are added in this order: the overpayment title, the order id and the
          // formatted updateTime. Each passes its value first, then 1002 or 1003, then its label
          // string.
          context.addDetailItem(
            context.getString(ResourceIds.cs_oc_overpayment_title),
            1002, receiptTransactionType
          )
          val refCode = context.getString(CoreResourceIds.core_reference_no_2)
          context.addDetailItem(
            orderDetail.orderId, 1003,
            refCode
          )
          val createTs = context.getString(CoreResourceIds.core_completion_time)
          context.addDetailItem(
            CommonUtils.formatDateTime(orderDetail.updateTime), 1002,
            createTs
          )
        } else {
          ToastUtils.showShort(result?.respMsg)
        }
      }
      7 -> {
        val resp = resp as OcBillInsRepaymentPlanResp?
        (target as OcRepayResultActivity).showLoadingDialog(false)
        if (null != resp && resp.isSuccess && resp.data != null) {
          // Nothing changes unless extensionInfo is non-empty. When it is, it is parsed as JSON
          // into the extension bean through HandlerWrapper.
          if (!TextUtils.isEmpty(resp.data?.extensionInfo)) {
            val extensionBean: OcInstallmentRepayExtensionBean = HandlerWrapper.getInstance().fromJson(
              resp.data?.extensionInfo,
              OcInstallmentRepayExtensionBean::class.java
            ) as OcInstallmentRepayExtensionBean
            // The upcoming-plan card needs at least two plan entries and shows the second one, at
            // index 1. For example, with three entries it shows entry 1's amount and due date, and
            // the header counts 3.
            if (!extensionBean.spreadInfoDto?.spreadRepaymentPlanList.isNullOrEmpty()
              && (extensionBean.spreadInfoDto?.spreadRepaymentPlanList?.size ?: 0) > 1
            ) {
              var repayPlan = extensionBean.spreadInfoDto?.spreadRepaymentPlanList?.get(1)
              (target.footerView.value as TextView).text =
                CommonUtils.formatCurrency(repayPlan?.currentAmountSum ?: 0L, true)
              (target.contentView.value as TextView).text =
                target.getString(ResourceIds.cs_coming_due_on, CommonUtils.formatDateWithPattern(repayPlan?.repaymentDateStamp, "dd MMM"))
              (target.headerView.value as TextView).text =
                target.getString(ResourceIds.cs_coming_repayment_plan, extensionBean.spreadInfoDto?.spreadRepaymentPlanList?.size ?: 0)
              // The divider and close views are shown only after the card has been filled.
              target.dividerView.value.visibility = View.VISIBLE
              target.closeView.value.visibility = View.VISIBLE
            }
          }
        } else {
          // A null response, or a success without data, shows nothing. Only an explicit failure
          // toasts respMsg.
          if(resp?.isSuccess()==false) {
            ToastUtils.showShort(resp.respMsg)
          }
        }
      }
      else -> {
        // Any kind other than 0 to 7 lands here.
        val response = resp as OkCardMainPageRsp?
        (target as OcSettingActivity).showLoadingDialog(false)
        if (null != response && response.isSuccess && response.data != null) {
          // Card level 1 opens the upgrade screen. Any other level, or none, opens the repayment
          // info screen.
          if (response.data?.cardLevel !=null && response.data?.cardLevel == 1) {
            EventPoster.navigate("/credit_score/oc_gold_card_upgarde_activity")
          } else {
            EventPoster.navigate("/credit_score/oc_repayment_info_activity")
          }
        } else {
          ToastUtils.showShort(response?.respMsg)
        }
      }
    }
  }

  /**
   * The Disposable goes to the same screen that the results update, through its addSubscription.
   * For kind 2 that screen is reached through the presenter's target, as in onSuccess.
   */
  override fun onSubscribe(d: Disposable) {
    when(kind){
      0 -> (target as OcMediaActivity).addSubscription(d)
      1 -> (target as OcOfflineInstallmentDetailActivity).addSubscription(d)
      2 -> ((target as ImageTransitionOptions).target as OcOneLoopActivity).addSubscription(d)
      3 -> (target as OcOtpVerifyActivity).addSubscription(d)
      4 -> (target as OcPromotionActivity).addSubscription(d)
      5 -> (target as OcRepayOrderDetailActivity).addSubscription(d)
      6 -> (target as OcRepayOrderDetailInJalreVoActivity).addSubscription(d)
      7 -> (target as OcRepayResultActivity).addSubscription(d)
      else -> (target as OcSettingActivity).addSubscription(d)
    }
  }
}
