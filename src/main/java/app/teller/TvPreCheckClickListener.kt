/*
 * Handles clicks on the TV pre-check screen, with kind choosing the action. Kind 0 builds a teller
 * order request from the loaded renewal data and the current pay amount, puts it on the view
 * model's order live data and starts the loading request. Kind 1 expands or collapses the
 * unexpired renewal list. Kind 2 and every other kind drive the renew and new bouquet checkboxes.
 * Kind 0 reads payAmount and renewSelected as the checkbox kinds last left them, so the order sent
 * depends on those earlier clicks.
 */
package app.teller

import android.view.View
import app.dispatch.DispatchRunnable
import app.util.StatisticsUtil as Analytics
import app.sorting.TypeTransformLookup
import app.theme.ColorRes2
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import com.galviza.jalrevo.teller.viewmodel.TvPreCheckViewModel
import teller.flow.CreateOtherBillOrderRequest
import icons.jalrevo.IconResources
import app.drawee.DrawableUtils

class TvPreCheckClickListener(
    val activity: TvPreCheckActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Every field read from renewData uses !!, so this click requires it to be
                // loaded.
                val createTellerOrderReq = CreateTellerOrderReq()
                // payAmount is sent as it stands, so after a checkbox branch fell back it can be
                // 0.
                createTellerOrderReq.businessAmount = activity.payAmount
                createTellerOrderReq.customerDisplayName =
                    activity.renewData!!.accountNmberTitleName
                createTellerOrderReq.customerId = activity.renewData!!.accountNumber
                createTellerOrderReq.renewal = activity.renewSelected
                createTellerOrderReq.fullName = activity.renewData!!.fullName
                // Category is fixed to "2", and transType is looked up from that same id rather
                // than set directly.
                createTellerOrderReq.businessType = 3
                createTellerOrderReq.billerName = activity.renewData!!.billerName
                createTellerOrderReq.billerId = activity.renewData!!.billerId
                createTellerOrderReq.categoryId = "2"
                createTellerOrderReq.referenceId = activity.renewData!!.referenceId
                createTellerOrderReq.address = activity.renewData!!.address
                createTellerOrderReq.icon = activity.renewData!!.billerIcon
                createTellerOrderReq.paymentItemId = activity.renewData!!.paymentItemId
                createTellerOrderReq.paymentItemName =
                    activity.renewData!!.paymentItemName
                createTellerOrderReq.verifyNetwork = false
                createTellerOrderReq.transType =
                    TypeTransformLookup.categoryIdOf("2")
                createTellerOrderReq.outSourceId = activity.pageTag
                val viewModel = activity.viewModel as TvPreCheckViewModel
                val createOrderRequest = CreateOtherBillOrderRequest(createTellerOrderReq, null)
                val createOrderLiveData = viewModel.createOrderLiveData
                // Keep the request on the live data before launching the order call
                createOrderLiveData.pendingValue = createTellerOrderReq
                AppToolkit.runLoadingRequest(viewModel, createOrderRequest, createOrderLiveData, 0L)
                activity.payAmount
                // The click is tracked only after the request has been started.
                Analytics.getInstance().trackClick("TV_Pre_click_Next")
            }
            1 -> {
                // Only GONE counts as collapsed, so a VISIBLE or INVISIBLE list is collapsed. A
                // null binding falls into the else branch, where every safe call does nothing.
                if (activity.binding?.rvRenewUnexpired?.visibility == android.view.View.GONE) {
                    activity.binding?.rvRenewUnexpired?.visibility = android.view.View.VISIBLE
                    // The arrow points up while the list is open and down while it is closed, both
                    // tinted with the same colour and size.
                    activity.binding?.ivRenewUnexpiredArrow?.setImageDrawable(
                        DrawableUtils.getTintedDrawable(

                            CommonHelpers.getCallerContext(activity),
                            IconResources.pay_ArrowUp,
                            colorRes = ColorRes2.ppColorTextNormal,
                            size = 20F
                        )
                    )
                    // Posting queues the DispatchRunnable on the UI thread, so it runs after the
                    // list has been made visible.
                    activity.binding?.scrollView?.post(
                        DispatchRunnable(
                            activity,
                            19
                        )
                    )
                } else {
                    activity.binding?.rvRenewUnexpired?.visibility = android.view.View.GONE
                    activity.binding?.ivRenewUnexpiredArrow?.setImageDrawable(
                        DrawableUtils.getTintedDrawable(

                            CommonHelpers.getCallerContext(activity),
                            IconResources.pay_Arrowdown,
                            colorRes = ColorRes2.ppColorTextNormal,
                            size = 20F
                        )
                    )
                }
            }
            // Kind 2 and the else branch mirror each other: the renew and new bouquet boxes behave
            // as a mutually exclusive pair. If the tapped one is already checked, the pay amount
            // is set (0 when null) and the other is unchecked. Otherwise only the check is set
            // here and the amount stays.
            2 -> {
                // The flag is set before the check state is read, so it is true even when this
                // click only checks the box.
                activity.renewSelected = true
                // With a null binding only the flag changes.
                if (activity.binding != null) {
                    if (activity.binding!!.cbSelectRenewBouquet != null && activity.binding!!.cbSelectRenewBouquet.isChecked) {
                        // E.g. with renew checked and needReNewPayAmount 1500, payAmount becomes
                        // 1500 and the new bouquet box is unchecked; renewData must be loaded
                        // here.
                        activity.payAmount = activity.renewData!!.needReNewPayAmount ?: 0L
                        if (activity.binding != null) {
                            if (activity.binding!!.cbSelectNewBouquet != null) activity.binding!!.cbSelectNewBouquet.isChecked =
                                false
                        }
                    } else {
                        if (activity.binding!!.cbSelectRenewBouquet != null) activity.binding!!.cbSelectRenewBouquet.isChecked =
                            true
                    }
                }
            }
            else -> {
                // Mirrors kind 2, except that the flag becomes false before the check state is
                // read.
                activity.renewSelected = false
                if (activity.binding != null) {
                    if (activity.binding!!.cbSelectNewBouquet != null && activity.binding!!.cbSelectNewBouquet.isChecked) {
                        // E.g. with new bouquet checked and accountAmount 900, payAmount becomes
                        // 900 and the renew box is unchecked.
                        activity.payAmount = activity.renewData!!.accountAmount ?: 0L
                        if (activity.binding != null) {
                            if (activity.binding!!.cbSelectRenewBouquet != null) activity.binding!!.cbSelectRenewBouquet.isChecked =
                                false
                        }
                    } else {
                        if (activity.binding!!.cbSelectNewBouquet != null) activity.binding!!.cbSelectNewBouquet.isChecked =
                            true
                    }
                }
            }
        }
    }
}
