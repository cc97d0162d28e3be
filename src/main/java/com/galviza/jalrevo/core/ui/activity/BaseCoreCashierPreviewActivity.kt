/*
 * Serves as an abstract base for cashier preview screens built on a view model and view binding.
 * It holds order and cashier fields for subclasses, creates three dialogs lazily, and implements
 * the bank-selection and pay-method dialog callbacks. The USSD button opens the bank dialog or the
 * USSD fallback. The add-card and add-account buttons route to the add-new-card screen with a tab
 * type, and each of these clicks logs a "Cashier" analytics event. Open no-op hooks and
 * showErrorDialog are left for subclasses to use.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import app.dialog3.DialogBuilder
import app.event.EventPoster
import app.resources9.CoreResourceRefs
import app.util.StatisticsUtil as Analytics

/**
 * 待支付页面 base
 */
abstract class BaseCoreCashierPreviewActivity<VM : BaseViewModel, B : ViewBinding> :
    BaseMvvmVBActivity<VM, B>(),
    SelectBankDialogV2.CallBack, CashierSelectPayMethodDialog.CallBack {

    companion object {
        const val defaultCode = 0
    }

    @JvmField
    var orderNo: String? = null

    @JvmField
    var transType: String? = null

    @JvmField
    var subTransType: String? = null

    @JvmField
    var channel: String? = null

    @JvmField
    var timestamp: Long = 0

    @JvmField
    var cashierId: String? = null

    @JvmField
    var uniqueKey: String = ""

    @JvmField
    var pendingRequestId = -1L

    @JvmField
    var traceId: String? = null

    @JvmField
    var payType: String? = null

    /** The calculation's extra info, read from the "mCalculationExtInfo" extra. */
    @JvmField
    var calculationExtInfo: String? = null


    /**
     * Each lazy calls its CashierDialogFactory, given this activity and an index, only on the
     * first access to value.
     */
    private val bankDialogLazy = lazy(CashierDialogFactory(this, 0))
    val payMethodDialog = lazy(CashierDialogFactory(this, 1))
    val confirmDialog = lazy(CashierDialogFactory(this, 2))

    open fun onCalcResult(bean: CalcOfPaymentMethodResultBean) {}

    open fun onPayByOrder(params: PayByOrderReq) {}

    open fun onCalcRequest(req: DefaultCalcOfPaymentMethodReq) {}

    open fun onHandleIntent(intent: Intent) {}

    open fun onPreviewCalc(params: PreviewCalcPayInfoReq) {}

    abstract fun getPageId(): String

    /**
     * Analytics events read the sub type through this method, so a subclass override changes what
     * they report.
     */
    open fun getSubTransType() = subTransType

    final override fun onClickPayMethod(payMethod: PaymentMethod?) {

    }

    open fun showUssdFallback(show: Boolean) {
    }

    fun getBankDialog(): SelectBankDialogV2? = bankDialogLazy.value as SelectBankDialogV2?


    override fun onChooseBankClick(bankInfo: BankInfo?) {

    }

    /**
     * If the bank dialog is already showing, the method returns before logging anything. A null
     * dialog or a null or empty bankInfos list shows the USSD fallback instead of the dialog.
     */
    final override fun onUseUSSDClick() {
        if (getBankDialog()?.isShowing == true) {
            return
        }
        if (getBankDialog()?.bankInfos.isNullOrEmpty()) {
            showUssdFallback(true)
        } else {
            getBankDialog()?.show()
        }
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("JalreVoCashierPreview_UseUssd_Click", "module_name", "Cashier")
                .add("OrderNo", orderNo ?: "")
                .add("TransType", transType ?: "")
                .add("SubTransType", getSubTransType() ?: "")
        )
    }

    /**
     * Type 1 reaches AddBankCardAccountActivity as "extra_type" 1, which opens its bank-card page.
     */
    final override fun onAddNewBankCardOrBankAccountClick() {
        openAddNewCard(1)
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("JalreVoCashierPreview_UseNewCard_Click", "module_name", "Cashier")
                .add("OrderNo", orderNo ?: "")
                .add("TransType", transType ?: "")
                .add("SubTransType", getSubTransType() ?: "")
        )
    }

    /**
     * Type 2 opens the bank-account page. Unlike the other click events, this one carries no
     * OrderNo.
     */
    final override fun onAddNewBankAccountClick() {
        openAddNewCard(2)
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("UseNewBankClick", "module_name", "Cashier")
                .add("TransType", transType ?: "")
                .add("SubTransType", getSubTransType() ?: "")
        )
    }

    final override fun onAddNewBankCardClick() {
        openAddNewCard(1)
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent("JalreVoCashierPreview_UseNewCard_Click", "module_name", "Cashier")
                .add("OrderNo", orderNo ?: "")
                .add("TransType", transType ?: "")
                .add("SubTransType", getSubTransType() ?: "")
        )
    }

    /**
     * Sends this activity's localClassName as "extra_data_1" and the type as "extra_type".
     */
    fun openAddNewCard(type: Int) {
        ARouter.getInstance()
            .build("/coreImpl/add_new_card")
            .withString("extra_data_1", localClassName)
            .withInt("extra_type", type)
            .navigation()
    }

    /**
     * 弹出失败弹框
     */
    fun showErrorDialog(code: String, message: String) {
        val dialog = DialogBuilder(this).apply {
            setTitle(CoreResourceRefs.core_title_error_info)
            this.message = message
            cancelable = true
            //返回码包含 CFRONT_TCE 或为 CFRONT_700013/CFRONT_700012 时，确认后不关闭当前页面，否则关闭当前页面
            if (!TextUtils.isEmpty(code) && code.contains("CFRONT_TCE")
                || "CFRONT_700013".equals(code, true)
                || "CFRONT_700012".equals(code, true)
            ) {
                setPositiveButton(CoreResourceRefs.core_confirm) {
                }
            } else {
                setPositiveButton(CoreResourceRefs.core_confirm) {
                    finish()
                }
            }
        }.create()
        // This comes after create() and overrides the builder's cancelable = true. Back and
        // outside taps then do not dismiss the dialog; only the confirm button does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
