/*
 * One function object that returns a different value for each `mode`. Most modes look up a view by
 * id, and modes 12 to 15 build a new adapter or dialog wired to the activity. Mode 24 reports
 * whether the current order asks for loading, 25 and 27 send click analytics, 26 hands back the
 * pending request id, and any other mode gives the confirm button. Because the result is `Any?`,
 * each caller must cast it to the type its mode produces, and a mismatch fails only at runtime.
 */
package com.galviza.jalrevo.core.ui.activity

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.DismissListener
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.adapter.CashierPreviewPaymentMethodAdapter
import com.galviza.jalrevo.core.dialog.CashierCouponListDialog
import com.galviza.jalrevo.core.dialog.CashierPayMethodRetryDialog
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog
import com.galviza.jalrevo.core.ui.mvvm.CoreCashierViewModel
import com.galviza.jalrevo.core.ui.widget.ModelPaymentManualGetLayout
import com.galviza.jalrevo.custom_view.model.ModelPaymentEarnLayout
import com.galviza.jalrevo.r2c.ui.activity.CashierRecharge2CashPreviewActivity
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import app.cashier.payment.ManualCalcOfPaymentMethodParam
import res.R
import app.util.StatisticsUtil as Analytics

// Lazy initializers for the views, dialogs and click events of CoreCashierPreviewActivity
internal class CoreCashierPreviewViewProvider(
    private val activity: CoreCashierPreviewActivity,
    private val mode: Int,
) : () -> Any? {
    /**
     * `findViewById` returns null when the id is not in the activity's layout, so every view mode
     * can yield null.
     */
    override fun invoke(): Any? =
        when (mode) {
            // The stub itself is returned, not the layout it inflates to.
            0 -> activity.findViewById<ViewStub>(R.id.previewEarlyRefundItemStub)
            1 -> activity.findViewById<LinearLayout>(R.id.ll_payment_info)
            2 -> activity.findViewById<ViewStub>(R.id.previewTaxesAmountItemStub)
            3 -> activity.findViewById<ViewStub>(R.id.previewOrderAmountItemStub)
            4 -> activity.findViewById<TextView>(R.id.tv_save_amount)
            5 -> activity.findViewById<TextView>(R.id.tv_pay_amount)
            6 -> activity.findViewById<ImageView>(R.id.iv_close)
            7 -> activity.findViewById<View>(R.id.layoutPaymentMethodHeader)
            8 -> activity.findViewById<TextView>(R.id.tvTitle)
            9 -> activity.findViewById<TextView>(R.id.tv_payment_method)
            10 -> activity.findViewById<LinearLayout>(R.id.ll_cashier_activate_flexi_pay)
            11 -> activity.findViewById<ViewStub>(R.id.previewFeeAmountItemStub)
            12 -> {
                val adapter = CashierPreviewPaymentMethodAdapter()
                adapter.setListener(activity)
                // The balance check is skipped only when the activity is
                // `CashierRecharge2CashPreviewActivity`.
                adapter.ignoreBalanceCheck = activity is CashierRecharge2CashPreviewActivity
                // A lambda rather than a value, so the adapter reads the activity's pay amount
                // each time it needs it, not the amount at creation.
                adapter.payAmountSupplier = { activity.payAmount }
                adapter
            }
            13 -> {
                val dialog = CashierCouponListDialog(activity)
                dialog.setCallBack(activity)
                dialog
            }
            14 -> {
                val dialog = CashierSelectPayMethodDialog(activity)
                dialog.setCallBack(activity)
                dialog.ignoreBalanceCheck = activity is CashierRecharge2CashPreviewActivity
                dialog
            }
            15 -> {
                val dialog = CashierPayMethodRetryDialog(activity)
                // The retry dialog reports through its own `CashierPayMethodRetryCallback`
                // wrapping the activity, not through the activity directly.
                dialog.setCallBack(CashierPayMethodRetryCallback(activity))
                dialog.setOnDismissListener(DismissListener(5, dialog, activity))
                dialog.setDialogTitle(activity.getString(R.string.core_select_payment_method))
                dialog
            }
            16 -> activity.findViewById<ImageView>(R.id.iv_flexi_pay_agreement)
            17 -> activity.findViewById<TextView>(R.id.tv_flexi_pay_agreement)
            18 -> activity.findViewById<PpButton>(R.id.tv_activate_flexi_pay)
            19 -> activity.findViewById<ModelPaymentManualGetLayout>(R.id.model_payment_manual_get_layout)
            20 -> activity.findViewById<ModelPaymentEarnLayout>(R.id.model_payment_earn_layout)
            21 -> activity.findViewById<RecyclerView>(R.id.ry_payment_method)
            22 -> activity.findViewById<ViewStub>(R.id.previewPromotionItemStub)
            23 -> activity.findViewById<ViewStub>(R.id.vs_extra_layout)
            24 -> {
                val orderInfo =
                    (activity.viewModel as CoreCashierViewModel).orderLiveData.value as ManualCalcOfPaymentMethodParam?
                orderInfo != null && orderInfo.showLoading
            }
            25 -> {
                // A null transaction type or subtype is sent as an empty string, so the event
                // always carries both keys.
                Analytics.getInstance()
                    .trackClickEvent(
                        ClickEvent("JalreVoCashierPreview_ManualGetReward_Click").add("module_name", "Cashier").add(
                            "TransType",
                            activity.transType ?: "",
                        ).add("SubTransType", activity.getSubTransType() ?: ""),
                    )
                // Returns `Unit`, so these analytics modes still give `invoke` a non-null result.
                Unit
            }
            26 -> activity.pendingRequestId
            27 -> {
                // Unlike mode 25, this event also carries the order number.
                Analytics.getInstance()
                    .trackClickEvent(
                        ClickEvent("JalreVoCashierPreview_EarnNotice_Click").add("module_name", "Cashier").add(
                            "OrderNo",
                            activity.orderNo ?: "",
                        ).add("TransType", activity.transType ?: "").add("SubTransType", activity.getSubTransType() ?: ""),
                    )
                Unit
            }
            else -> activity.findViewById<TextView>(R.id.tv_confirm_to_pay)
        }
}
