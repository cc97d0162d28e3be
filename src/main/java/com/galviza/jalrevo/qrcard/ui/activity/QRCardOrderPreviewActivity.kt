/*
 * Payment preview for a QR card application, built on BasePreviewActivity with
 * QRCardPreviewPresenter as its presenter. The apply result is read lazily from intent extras.
 * initData uses it to set orderNo, the pay amount and the amount and total rows. The presenter
 * reports back through the QRCardContract.View callbacks, which update the payment-method item.
 * The back button opens a dialog that asks the user to stay instead of closing the screen.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.core.R.string as CoreStringIds
import com.galviza.jalrevo.custom_view.R.string as CustomStringRes
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.valrebex.ui.mvp.contract.QRCardContract
import com.galviza.jalrevo.qrcard.R
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.resp.ApplyQrCardResp
import com.galviza.jalrevo.qrcard.ui.view.OrderInfoItem
import handlers.InfoItemClickListener
import listeners.ApplyResultDoneClickListener
import listeners.InfoItemValueClickListener
import presenters.QRCardPreviewPresenter

@Route(path = "/qr_card/preview_activity")
class QRCardOrderPreviewActivity : BasePreviewActivity<QRCardPreviewPresenter>(),
    QRCardContract.View {

    /**
     * Fixed code that the base class reads for this order type; getTransType below supplies its
     * companion value.
     */
    override fun getOrderType(): String {
       return "55"
    }

    override fun getTransType(): String {
        return "r7"
    }

    override fun getLayoutId(): Int {
        return R.layout.qr_card_order_preview_activity
    }

    override fun bindPresenter(): QRCardPreviewPresenter {
        return QRCardPreviewPresenter()
    }

    override fun obtainDefMethodWay(): Int {
        return OBTAIN_TYPE_NEW
    }

    /**
     * Reads the parcelable extra on first access only and caches it. The value is null if the
     * extra is absent.
     */
    val applyResultLazy = lazy {
        intent.getParcelableExtra<ApplyQrCardResp.ApplyQrCardResult>("qr_card_apply_result")
    }

    /**
     * Falls back to 0 when the apply result extra is missing.
     */
    override fun getOrderAmount(): Long {
        return applyResultLazy.value?.total ?: 0L
    }


    val applyInfoLazy = lazy {
        intent.getParcelableExtra<ApplyQrCardReq>("apply_qr_card_info")
    }
    override fun initData() {
        super.initData()
        // Without the apply result, initData stops here: orderNo stays unset and no rows or
        // amounts are shown.
        val applyResult = applyResultLazy.value ?: return
        orderNo = applyResult.orderId
        // The pay amount, the tvPayAmount text and the button label all use total, while the first
        // row shows amount separately.
        setPayAmount(getOrderAmount())
        val layoutOrderInfo = findViewById<LinearLayout>(R.id.layoutOrderInfo)
        layoutOrderInfo.addView(
            OrderInfoItem(
                this, resources.getString(CustomStringRes.cv_amount),
                AmountFormatUtils.formatAmountText(applyResult.amount)
            )
        )
        layoutOrderInfo.addView(
            OrderInfoItem(
                this, resources.getString(CoreStringIds.core_total),
                AmountFormatUtils.formatAmountText(applyResult.total)
            )
        )
        findViewById<TextView>(R.id.tvPayAmount).text = AmountFormatUtils.formatAmountText(applyResult.total)

        // The label is built from a fixed English "Pay " prefix plus the formatted total.
        findViewById<RoundedTextView>(R.id.rtvPay).text =
            "Pay ${AmountFormatUtils.formatAmountText(applyResult.total)}"

    }

    override fun setupView() {
        super.setupView()
        // The close icon and the payment-method item each get a listener that takes this activity,
        // and the pay button uses ApplyResultDoneClickListener.
        findViewById<IconicsImageView>(R.id.ivClose).setOnClickListener(InfoItemClickListener(this))
        findViewById<ModelPreviewPaymentMethodItem>(R.id.paymentMethodItem)
            .setOnClickListener(InfoItemValueClickListener(this))
        findViewById<RoundedTextView>(R.id.rtvPay).setOnClickListener(
            ApplyResultDoneClickListener(this)
        )
    }

    override fun showPreviewPayInfo(
        method: PaymentMethod?,
        dataResp: PreviewPayInfoResp.DataBean?
    ) {
    }

    override fun showPreviewInfoResp(resp: PreviewPayInfoResp) {
        // resp.data goes to applyPreviewInfo as it is, even when it is null.
        val dataBean = resp.data
        applyPreviewInfo(dataBean)
    }

    override fun showPreview() {
    }

    override fun showPreviewInfoRespError(errMsg: String) {
    }

    override fun showSelectedPayMethod(isNew: Boolean, dataBean: PreviewPayInfoResp.DataBean?) {
        // Shows selectedPayMethod. The isNew and dataBean arguments are not read.
        findViewById<ModelPreviewPaymentMethodItem>(R.id.paymentMethodItem)?.setPaymentMethod(
            selectedPayMethod
        )
    }

    /**
     * A non-null method becomes selectedPayMethod and is shown at once; a null method opens the
     * method picker via showPayMethodDialogWithOptions(1).
     */
    override fun setDefaultMethod(method: PaymentMethod?) {
        if (method != null) {
            selectedPayMethod = method
            findViewById<ModelPreviewPaymentMethodItem>(R.id.paymentMethodItem).setPaymentMethod(
                selectedPayMethod
            )
        } else {
            showPayMethodDialogWithOptions(1)
        }
    }

    /**
     * Returns a new request with no fields set.
     */
    override fun getPreviewInfoReq(): PreviewPayInfoV2Req {
        return PreviewPayInfoV2Req()
    }

    /**
     * super is not called, so the back key alone never closes the screen; only the dialog's
     * "Later" action calls finish.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    fun showExitDialog() {
        val dialogFragment = CommonTipsDialogFragment.newInstance(
            "Don’t give up",
            "Try again! You almost there! We’re sorry to see you go if you still want to leave. We hope to see you soon!",
            "Later", {
                finish()
            }, "Try again"
        )
        // The dialog is shown under the "showRetainDialog" fragment tag.
        dialogFragment.show(supportFragmentManager, "showRetainDialog")

    }
}
