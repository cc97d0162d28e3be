package app.teller

import android.view.View
import app.dispatch.DispatchRunnable
import app.util.StatisticsUtil as Analytics
import app.sorting.TypeTransformLookup
import app.theme.ColorRes2
import androidx.camera.core.impl.utils.executor.g
import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import com.galviza.jalrevo.teller.viewmodel.TvPreCheckViewModel
import teller.flow.CreateOtherBillOrderRequest
import icons.jalrevo.IconResources
import app.drawee.DrawableUtils

/**
 * Kind 0 submits the order, and kind 1 toggles the bill list. Kinds 2 and else select the renew or
 * the other amount option.
 */
class TvPreCheckClickListener(
    val activity: TvPreCheckActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Every field read from mRenewDataInfo uses !!, so this click requires it to be
                // loaded.
                val createTellerOrderReq = CreateTellerOrderReq()
                createTellerOrderReq.businessAmount = activity.mPayAmount
                createTellerOrderReq.customerDisplayName =
                    activity.mRenewDataInfo!!.accountNmberTitleName
                createTellerOrderReq.customerId = activity.mRenewDataInfo!!.getAccountNumber()
                createTellerOrderReq.renewal = activity.isRenewSelected
                createTellerOrderReq.fullName = activity.mRenewDataInfo!!.fullName
                // businessType 3 and category "2" are fixed here. transType is looked up from the
                // same "2", so the two category values must change together.
                createTellerOrderReq.businessType = 3
                createTellerOrderReq.billerName = activity.mRenewDataInfo!!.billerName
                createTellerOrderReq.billerId = activity.mRenewDataInfo!!.billerId
                createTellerOrderReq.categoryId = "2"
                createTellerOrderReq.referenceId = activity.mRenewDataInfo!!.referenceId
                createTellerOrderReq.address = activity.mRenewDataInfo!!.address
                createTellerOrderReq.icon = activity.mRenewDataInfo!!.billerIcon
                createTellerOrderReq.paymentItemId = activity.mRenewDataInfo!!.paymentItemId
                createTellerOrderReq.paymentItemName =
                    activity.mRenewDataInfo!!.paymentItemName
                createTellerOrderReq.verifyNetwork = false
                createTellerOrderReq.transType =
                    TypeTransformLookup.categoryIdOf("2")
                createTellerOrderReq.outSourceId = activity.pageTag
                val viewModel = activity.viewModel as TvPreCheckViewModel
                val createOrderRequest = CreateOtherBillOrderRequest(createTellerOrderReq, null)
                val createOrderLiveData = viewModel.createOrderLiveData
                // Keep the request on the live data before launching the order call
                createOrderLiveData.pendingValue = createTellerOrderReq
                b_2.A(viewModel, createOrderRequest, createOrderLiveData, 0L)
                activity.mPayAmount
                Analytics.getInstance().trackClick("TV_Pre_click_Next")
            }
            1 -> {
                // Only a GONE list expands; any other visibility collapses. The arrow points up
                // when expanded and down when collapsed. A null binding does nothing.
                if (activity.binding?.allBillList?.visibility == android.view.View.GONE) {
                    activity.binding?.allBillList?.visibility = android.view.View.VISIBLE
                    activity.binding?.emptyStateView?.setImageDrawable(
                        DrawableUtils.getTintedDrawable(

                            g.h(activity),
                            IconResources.pay_ArrowUp,
                            colorRes = ColorRes2.ppColorTextNormal,
                            size = 20F
                        )
                    )
                    // The runnable is posted, so it runs on a later main-thread pass rather than
                    // inline with the visibility change.
                    activity.binding?.rightTextView?.post(
                        DispatchRunnable(
                            activity,
                            19
                        )
                    )
                } else {
                    activity.binding?.allBillList?.visibility = android.view.View.GONE
                    activity.binding?.emptyStateView?.setImageDrawable(
                        DrawableUtils.getTintedDrawable(

                            g.h(activity),
                            IconResources.pay_Arrowdown,
                            colorRes = ColorRes2.ppColorTextNormal,
                            size = 20F
                        )
                    )
                }
            }
            // Kind 2 and the else branch mirror each other: titleBarView and submitButton behave
            // as a mutually exclusive pair. If the tapped one is already checked, the pay amount
            // is set (0 when null) and the other is unchecked. Otherwise only the check is set
            // here and the amount stays.
            2 -> {
                // isRenewSelected changes before the check test, so it updates even when the
                // amount does not.
                activity.isRenewSelected = true
                if (activity.binding != null) {
                    if (activity.binding!!.titleBarView != null && activity.binding!!.titleBarView.isChecked) {
                        activity.setPayAmount(activity.mRenewDataInfo!!.needReNewPayAmount ?: 0L)
                        if (activity.binding != null) {
                            if (activity.binding!!.submitButton != null) activity.binding!!.submitButton.isChecked =
                                false
                        }
                    } else {
                        if (activity.binding!!.titleBarView != null) activity.binding!!.titleBarView.isChecked =
                            true
                    }
                }
            }
            else -> {
                activity.isRenewSelected = false
                if (activity.binding != null) {
                    if (activity.binding!!.submitButton != null && activity.binding!!.submitButton.isChecked) {
                        activity.setPayAmount(activity.mRenewDataInfo!!.accountAmount ?: 0L)
                        if (activity.binding != null) {
                            if (activity.binding!!.titleBarView != null) activity.binding!!.titleBarView.isChecked =
                                false
                        }
                    } else {
                        if (activity.binding!!.submitButton != null) activity.binding!!.submitButton.isChecked =
                            true
                    }
                }
            }
        }
    }
}
