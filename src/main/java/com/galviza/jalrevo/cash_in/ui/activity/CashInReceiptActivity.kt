/*
 * Shows a receipt for one order and picks the detail request from the router's transType: "u3" for
 * withdraw, "01" for cash-in and "28" for bind-card. Each request's result arrives on its own
 * view-model stream. initData attaches a ReceiptResultHandler with the matching mode to each
 * stream, and that handler receives this activity to fill in. Any other transType, including null,
 * loads nothing and leaves the layout as inflated. The close button finishes the screen, and the
 * share button sends the reference text.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ResultState
import app.callback2.ReceiptResultHandler

@Route(path = "/cash_in_out/trans_receipt")
class CashInReceiptActivity : BaseMvvmActivity<WithdrawDetailViewModel>() {

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    @JvmField
    @Autowired(name = "transType")
    var transType: String? = null

    /**
     * Each view is looked up on first access and then cached, so none of them may be read before
     * the layout is set.
     */
    val logoView by lazy { findViewById<ImageView>(R.id.logo_view) }
    val titleBar by lazy { findViewById<TextView>(R.id.title) }
    private val closeButton by lazy { findViewById<IconicsTextView>(R.id.close_button) }
    val statusIconView by lazy { findViewById<IconicsTextView>(R.id.status_icon_view) }
    val statusTextView by lazy { findViewById<TextView>(R.id.status_text_view) }
    val statusView by lazy { findViewById<TextView>(R.id.status_view) }
    val footerView by lazy { findViewById<TextView>(R.id.footer_view) }
    val referenceView by lazy { findViewById<TextView>(R.id.reference_view) }
    val timeView by lazy { findViewById<TextView>(R.id.time_view) }
    val orderNoView by lazy { findViewById<TextView>(R.id.order_no_view) }
    val titleView by lazy { findViewById<TextView>(R.id.title_view) }
    val receiverView by lazy { findViewById<TextView>(R.id.receiver_view) }
    val dateView by lazy { findViewById<TextView>(R.id.date_view) }
    val dateLabelView by lazy { findViewById<TextView>(R.id.date_label_view) }
    val receiverNameView by lazy { findViewById<TextView>(R.id.receiver_name_view) }
    val feeView by lazy { findViewById<TextView>(R.id.fee_view) }
    val feeLabelView by lazy { findViewById<TextView>(R.id.fee_label_view) }
    val amountView by lazy { findViewById<TextView>(R.id.amount_view) }
    val amountLabelView by lazy { findViewById<TextView>(R.id.amount_label_view) }
    val bankView by lazy { findViewById<TextView>(R.id.bank_view) }
    val accountView by lazy { findViewById<TextView>(R.id.account_view) }
    val payerView by lazy { findViewById<TextView>(R.id.payer_view) }
    val payeeView by lazy { findViewById<TextView>(R.id.payee_view) }
    val noteView by lazy { findViewById<TextView>(R.id.note_view) }
    val iconView by lazy { findViewById<ImageView>(R.id.icon_view) }
    val remarkView by lazy { findViewById<TextView>(R.id.remark_view) }
    private val shareButton by lazy { findViewById<IconicsTextView>(R.id.share_button) }
    val progressView by lazy { findViewById<TextView>(R.id.progress_view) }

    /**
     * get layout id
     *
     * @return layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.ci_trans_receipt_activity
    }

    override fun initData() {
        // The three detail streams carry LoadingState / SuccessResult / ErrorResult; each is read by
        // the screen's ReceiptResultHandler: withdraw detail ("u3", QueryOrderDetailRsp) mode 0,
        // cash-in detail ("01", BillDetail) mode 1, bind-card detail ("28") mode 2.
        viewModel.withdrawResult?.observe(this) { ReceiptResultHandler(this, this, 0).invoke(it as ResultState<*>) }
        viewModel.errorMessage?.observe(this) { ReceiptResultHandler(this, this, 1).invoke(it as ResultState<*>) }
        viewModel.successEvent?.observe(this) { ReceiptResultHandler(this, this, 2).invoke(it as ResultState<*>) }
    }

    /**
     * process logic
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        if (TextUtils.equals("u3", transType)) {
            // Withdraw detail is requested on the view model directly, not through
            // AppToolkit.runRequest like the other two types.
            viewModel.queryWithdrawDetail(orderId)
        } else if (TextUtils.equals("01", transType)) {
            val model = viewModel
            val id = orderId
            // The cash-in result is sent into the errorMessage stream, which initData reads with
            // mode 1. Changing one of these without the other breaks the receipt.
            AppToolkit.runRequest(model, { model.queryCashInDetailNew(id) }, model.errorMessage, 0L, false, false, 28)
        } else if (TextUtils.equals("28", transType)) {
            val model = viewModel
            val id = orderId
            // The bind-card result goes to successEvent, which initData reads with mode 2. This is
            // the type the bind-card result screen opens with.
            AppToolkit.runRequest(model, { model.queryBindBankCardDetail(id) }, model.successEvent, 0L, false, false, 28)
        }
    }

    /**
     * initialize data, setup listeners
     */
    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this@CashInReceiptActivity)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        closeButton.setOnClickListener {
            finish()
        }
        shareButton.setOnClickListener {
            // Shares the reference text as it is at the moment of the tap. Tapping before the
            // detail loads sends whatever the view holds then.
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, referenceView.text)
            // A null chooser title leaves the system's default title.
            startActivity(Intent.createChooser(intent, null))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
