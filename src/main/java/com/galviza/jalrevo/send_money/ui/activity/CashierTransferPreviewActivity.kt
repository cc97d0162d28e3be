/*
 * Transfer cashier preview that adapts the base preview to route-supplied settings. Each calc
 * result decides the visibility of the base early-refund item, a second early-refund item and a
 * saveguard item. The last two are created lazily in one layout inflated from the flexiPayLayout
 * stub, and then the screen either pays at once or shows the preview. buyEarlyRefund is shared
 * state: it is seeded from the result, changed by the checkbox, and written as 1 or 0 into
 * requests.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.ui.widget.ModelTotalEarlyRefundItem
import app.res.widgets.LayoutIds as WidgetLayoutIds
import app.view.gone
import app.view.setMargins
import app.view.setVisibleOrGone
import app.view.visible

class CashierTransferPreviewActivity : CoreCashierPreviewActivity() {
    @JvmField
    var businessType = 2

    /**
     * 是否快捷支付
     */
    @JvmField
    var quickPay = false

    // payeeAccountType (declared by CoreCashierPreviewActivity) is filled from the
    // "payee_account_type" extra when ARouter injects this activity.

    private var extraLayout: LinearLayout? = null

    override fun getPageId(): String {
        // A non-null payeeAccountType wins. Otherwise businessType maps to a page id: for example,
        // businessType 5 gives "3", and unlisted types fall back to "1" like the default 2.
        return payeeAccountType ?: when (businessType) {
            2 -> "1"

            3 -> {
                "6"
            }

            5 -> {
                "3"
            }

            9 -> "25"
            else -> {
                "1"
            }
        }
    }

    private var earlyRefundItem2: ModelNewEarlyRefundItem? = null
    private var totalEarlyRefundItem: ModelTotalEarlyRefundItem? = null

    var buyEarlyRefund = false

    override fun onCalcResult(bean: CalcOfPaymentMethodResultBean) {
        super.onCalcResult(bean)
        earlyRefundItem?.setVisibleOrGone(bean.earlyRefundEnable == true)
        // The second item is used only when earlyRefund is present and earlyRefundEnable is
        // exactly false; a null flag hides it like any other case.
        if (bean.earlyRefund != null && bean.earlyRefundEnable == false) {
            buyEarlyRefund = bean.earlyRefund?.selected == 1
            // The item is created once. If no extra layout can be inflated it stays null, the ?.
            // calls below do nothing, and creation is tried again on the next result.
            if (earlyRefundItem2 == null) {
                earlyRefundItem2 = inflateExtraLayout()?.let {
                    ModelNewEarlyRefundItem(this).also { earlyRefundItem2 ->
                        it.addView(earlyRefundItem2)
                        earlyRefundItem2.setMargins(12.dp, 16.dp, 16.dp, 0)
                        // Each tick stores the new state in buyEarlyRefund before previewCalc is
                        // rerun.
                        earlyRefundItem2.setOnCheckedChangeListener {
                            buyEarlyRefund = it
                            previewCalc()
                        }
                    }
                }
            }
            earlyRefundItem2?.setData(bean.earlyRefund)
            earlyRefundItem2?.visible()
        } else {
            earlyRefundItem2?.gone()
        }
        val fastTransSaveguardDto = bean.cusRightsDto?.fastTransSaveguardDto
        if (fastTransSaveguardDto != null) {
            if (fastTransSaveguardDto.saveGuardFlag == true) {
                if (totalEarlyRefundItem == null) {
                    totalEarlyRefundItem = inflateExtraLayout()?.let {
                        ModelTotalEarlyRefundItem(this).also { totalEarlyRefundItem ->
                            it.addView(totalEarlyRefundItem)
                            totalEarlyRefundItem.setMargins(12.dp, 16.dp, 16.dp, 0)
                        }
                    }
                }
                totalEarlyRefundItem?.setData(fastTransSaveguardDto)
                totalEarlyRefundItem?.visible()
            } else {
                totalEarlyRefundItem?.gone()
            }
        } else {
            totalEarlyRefundItem?.gone()
        }

        // A quick-pay result goes straight to payment. Otherwise super.showPreviewGroup is called
        // directly, bypassing this class's override, so the preview shows even when quickPay was
        // requested.
        if (bean.isQuickPay == true) {
            //快捷支付
            payByOrder()
        } else {
            super.showPreviewGroup()
        }
    }

    /**
     * Blocks other callers from showing the preview while quickPay is set.
     */
    override fun showPreviewGroup() {
        if (!quickPay) {
            super.showPreviewGroup()
        }
    }

    override fun onCalcRequest(req: DefaultCalcOfPaymentMethodReq) {
        // Copies the route's quick_pay flag into every calc request.
        req.isQuickPay = quickPay
    }

    private fun inflateExtraLayout(): LinearLayout? {
        // Inflates the stub once and caches the result. It yields null when flexiPayLayout is
        // null, or when the stub has no parent while extraLayout is still null.
        if (extraLayout == null) {
            flexiPayLayout?.also { stub ->
                // a stub without parent has already been inflated
                if (stub.parent == null) {
                    return extraLayout
                }
                stub.layoutResource = WidgetLayoutIds.sm_layout_extra
                val view = stub.inflate()
                extraLayout = view as LinearLayout
            }
        }
        return extraLayout
    }

    override fun onPayByOrder(req: PayByOrderReq) {
        // The flag is always set, so payment sends 0 when no early refund was chosen.
        req.buyEarlyRefundByTime = if (buyEarlyRefund) {
            1
        } else {
            0
        }
    }

    override fun onPreviewCalc(req: PreviewCalcPayInfoReq) {
        // Set only once the second early-refund item exists; otherwise the request keeps whatever
        // buyEarlyRefundByTime it already had.
        earlyRefundItem2?.let {
            req.buyEarlyRefundByTime = if (buyEarlyRefund) {
                1
            } else {
                0
            }
        }
    }

    override fun setupView() {
        // Injection runs before the base setup, so businessType, quickPay and payeeAccountType
        // hold route values by then.
        ARouter.getInstance().inject(this)
        super.setupView()
    }

    override fun isForceNoNightMode() = false
}
