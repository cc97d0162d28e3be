/*
 * Shows the receipt of one pay-shop order. setupView injects orderId and receiverAccountNo from
 * the route extras, and processLogic then passes orderId to the view model's pay call. Each value
 * that payResult emits goes to a ResultHandler built with 11 and this activity. The screen holds
 * two sets of fourteen row views: numbered TextViews found by ViewIds and named ones held as Lazy
 * objects found by R.id. Each view is looked up only on first access.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopPaymentViewModel
import com.galviza.jalrevo.credit.R
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.home.ui.ResultHandler
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/trans_receipt")
class PayShopTransReceiptActivity: BaseMvvmActivity<PayShopPaymentViewModel>() {
    /**
     * Set only by ARouter.inject in setupView from the "orderId" extra, the key the detail
     * screen's receipt row passes; processLogic gets a non-null id only if that injection has
     * already run.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId:String?=null

    val subtitleView by lazy { findViewById<TextView>(ViewIds.cst_subtitle) }

    val titleView by lazy { findViewById<TextView>(ViewIds.cst_title) }

    val receiptContainer by lazy { findViewById<LinearLayout>(ViewIds.cst_receipt_container) }

    /**
     * Numbered rows; each lookup happens on the first read and its result is kept, so they must
     * first be read after the layout is in place.
     */
    val receiptView1 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_1) }
    val receiptView2 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_2) }
    val receiptView3 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_3) }
    val receiptView4 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_4) }
    val receiptView5 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_5) }
    val receiptView6 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_6) }
    val receiptView7 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_7) }
    val receiptView8 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_8) }
    val receiptView9 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_9) }
    val receiptView10 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_10) }
    val receiptView11 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_11) }
    val receiptView12 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_12) }
    val receiptView13 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_13) }
    val receiptView14 by lazy { findViewById<TextView>(ViewIds.cst_receipt_item_14) }

    /** Receiver account number passed by the opener (route extra "receiverAccountNo"); shown when present. */
    @Autowired(name = "receiverAccountNo")
    @JvmField
    var receiverAccountNo: String? = null

    /**
     * The named receipt rows that the result handler (kind 11) fills from the order detail; kept as
     * Lazy objects, as the handler reads them through value.
     */
    val payeeNameTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_payee_name) }
    val payeeAccountTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_payee_account) }
    val amountTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_amount) }
    val payerNameTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_payer_name) }
    val payerAccountTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_payer_account) }
    val paymentTypeTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_payment_type) }
    val receiptDescTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_receipt_desc) }
    val remarkLabelTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_remark_label) }
    val remarkTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_remark) }
    val receiverAccountLabelTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_receiver_account_label) }
    val receiverAccountTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_receiver_account) }
    val receiptNoLabelTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_receipt_no_label) }
    val receiptNoTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_receipt_no) }
    val completionTimeTv: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_completion_time) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_trans_receipt_activity
    }

    /**
     * When payResult is null no observer is added, so no result is ever handed to the handler.
     */
    override fun initData() {
        viewModel.payResult?.observe(this, Observer(
            ResultHandler(11, this@PayShopTransReceiptActivity, this@PayShopTransReceiptActivity)::invoke
        ))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Unlike the detail screen, there is no empty check here; whatever orderId holds, null
        // included, goes to the view model.
        viewModel.pay(orderId)
    }

    override fun setupView() {
        super.setupView()
        // Must come before any read of orderId or receiverAccountNo, since only this call sets
        // them.
        ARouter.getInstance().inject(this)
        // Passes the light background colour with no second argument, whereas the detail screens
        // pass a dark colour with true.
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        setDebouncedClickListener({
        }, titleView)
        setDebouncedClickListener({
        }, subtitleView)
    }

    companion object {
        const val defaultValue = 0
    }
}
