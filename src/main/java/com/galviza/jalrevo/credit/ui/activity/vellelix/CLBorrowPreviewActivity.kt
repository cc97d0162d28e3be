/*
 * Runs the checkout for a loan order on top of BasePreviewActivity, with a
 * CLBorrowPreviewPresenter as its presenter. setupView reads the order number, amount and
 * free-password flag from the intent. The overridden getters supply the base class with that
 * amount, trans type j6, order type 37 and payment option type 1. When preview pay info arrives,
 * the pay amount is set and payment starts if an order number exists; otherwise a toast is shown
 * and the screen closes. Alert codes containing 33000008 show an upgrade dialog, and event types
 * 355 to 357 or an unexpected stop close the screen.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import app.vellelix.BorrowPreviewClickListener
import app.credit.repay.CLBorrowPreviewPresenter
import app.dialog3.Builder
import app.dialog3.MessageDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.contract.CLBorrowPreviewContract
import com.galviza.jalrevo.util.ToastUtils
import logging.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/cl_borrow_preview_activity", name = "Credit借款收银台")
class CLBorrowPreviewActivity : BasePreviewActivity<CLBorrowPreviewPresenter>(),
    CLBorrowPreviewContract.ICLBorrowPreviewView {
    private var orderAmount: Long = 0
    var freePassword = false

    override fun getLayoutId(): Int {
        // Asks for a full-screen layout as a side effect of being called, then returns 0.
        requestLayoutFullScreen()
        return 0
    }

    override fun getPaymentMethodOptionType(): Int {
        return 1
    }

    override fun showAlertDialog(code: String?, msg: String?) {
        // Loan error code: offer an upgrade instead of the generic alert
        if (code != null && code.contains("33000008")) {
            Logger2.log(TAG, 3, "showAlertDialog >>> handle loan error code")
            val builder = Builder(this)
            builder.setTitle(R.string.cs_cl_upgrade_to_unlock_more_funds)
            builder.setMessage(R.string.cs_cl_upgrade_content)
            // Builder hands neutralListener to the dialog's close button.
            builder.neutralListener = BorrowPreviewClickListener(this, 0)
            builder.setPositiveButton(R.string.cs_cl_upgrade_now, BorrowPreviewClickListener(this, 1))
            val dialog: MessageDialog = builder.create()
            // The back key can dismiss the dialog, but a touch outside it cannot.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return
        }
        super.showAlertDialog(code, msg)
    }

    override fun getOrderAmount(): Long {
        return orderAmount
    }

    override fun getPreviewPayReq(): PreviewPayInfoV2Req? {
        return null
    }

    override fun getTransType(): String {
        return "j6"
    }

    override fun createPresenter(): IBasePresenter<*> {
        return CLBorrowPreviewPresenter()
    }

    override fun onPreviewReady() {

    }

    override fun onPreviewInfoChanged(bean: PreviewPayInfoResp.DataBean?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // The base class handles the event first, and only then can this screen finish.
        super.onMessageEvent(event)
        when (event.eventType) {
            355,
            356,
            357 -> {
                finish()
            }
        }
    }

    override fun payProcessUnexpectedStop(
        code: String?, msg: String?
    ) {
        // The message is shown and the screen closes whatever the code is.
        ToastUtils.showShort(msg)
        finish()
    }

    override fun setDefaultMethod(method: PaymentMethod?) {
        //提供默认给定的paymentMethod
        selectedPayMethod = method
    }

    override fun setupView() {
        initStatusBar(true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        orderNo = intent.getStringExtra("cl_borrow_order_id")
        // A missing extra gives an amount of 0.
        orderAmount = intent.getLongExtra("cl_borrow_amount", 0)

        freePassword = intent.getBooleanExtra("cl_free_pass_word", false)
    }

    override fun showLoadingDialog(loading: Boolean) {
        // The dialog is forced on while freePassword is true: a call with loading = false and
        // freePassword = true passes true.
        super<BasePreviewActivity>.showLoadingDialog(loading || freePassword, "")
    }

    override fun showPreviewInfo(resp: PreviewPayInfoResp?) {
        applyPreviewInfo(resp?.data)
    }

    override fun showPreviewPayInfo(method: PaymentMethod?, bean: PreviewPayInfoResp.DataBean?) {
        // A null bean or payAmount sets the pay amount to 0.
        setPayAmount(bean?.payAmount ?: 0L)
        // isEmpty is true for both null and "", so either one ends the checkout here without
        // paying.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showLong("orderNo is null")
            finish()
        } else {
            startPay()
        }
    }

    override fun getOrderType(): String {
        return "37"
    }


}
